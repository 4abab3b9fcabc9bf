/*
 * Checks the personal center: each entry opens its screen with the right title and text, and
 * feedback rejects an empty submit but accepts and clears real text.
 */
package com.qualezo.fourk;

import static com.qualezo.fourk.StartTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.qualezo.fourk.activty.AboutActivity;
import com.qualezo.fourk.activty.FeedbackActivity;
import com.qualezo.fourk.activty.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Reads the text of a TextView found by id in the given screen.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachEntryOfThePersonalCenterOpensItsScreen() throws Exception {
        Activity main = launch().get();
        // main.findViewById reaches the settings entries because every page is kept alive, so
        // their views are already in the main activity's hierarchy.
        main.findViewById(R.id.policy).performClick();
        PrivacyActivity policy = next(main, PrivacyActivity.class);
        assertEquals("隐私政策", title(policy));
        assertEquals(main.getString(R.string.privacy_policy_text), text(policy, R.id.text));

        main.findViewById(R.id.userRule).performClick();
        PrivacyActivity agreement = next(main, PrivacyActivity.class);
        assertEquals("用户协议", title(agreement));
        assertEquals(main.getString(R.string.user_agreement_text), text(agreement, R.id.text));

        main.findViewById(R.id.about).performClick();
        AboutActivity about = next(main, AboutActivity.class);
        // Name and version come from the package, so these values follow the build's label and
        // versionName.
        assertEquals("4K壁纸", text(about, R.id.name));
        assertEquals("版本 1.0", text(about, R.id.version));

        main.findViewById(R.id.feedback).performClick();
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        assertEquals("意见反馈", title(feedback));
    }

    @Test
    public void feedbackNeedsText() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.content);
        // An empty box must give the error tip before any text is typed.
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("请输入反馈内容", tip());

        content.setText("壁纸很好看");
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("提交成功", tip());
        // A successful submit empties the box.
        assertEquals("", content.getText().toString());
    }
}
