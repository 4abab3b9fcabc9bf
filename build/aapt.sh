#!/usr/bin/env bash
# Unpacks the aars that Maven copied (classes into target/classes), makes R with Debian's aapt and
# writes the test config through which Robolectric finds the app's resources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target; rm -rf "$t/aar"; mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=(); pkgs=()
for aar in $(find "$t/dependency" -name '*.aar' | sort); do
  d="$t/aar/$(basename "$aar" .aar)"; unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"; done
  if [ -d "$d/res" ]; then
    # aapt 1 predates these forms
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
m=$PWD/src/main/AndroidManifest.xml; a=$PWD/src/main/assets
aapt package -f -m --auto-add-overlay -M "$m" -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -A "$a" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$m
android_merged_assets=$a
android_custom_package=com.qualezo.fourk
P
