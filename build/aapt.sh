#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files: their classes go into target/classes (or
# target/test-classes for test-only ones), since Maven puts no AAR on a classpath. Then compiles
# src/main/AndroidManifest.xml and src/main/res, with the resources of every AAR, using Debian's
# aapt against Debian's framework-res.apk. Writes R.java for the app's packages and for each library's package into
# target/generated-sources/r, the resource package target/app.ap_ that Robolectric loads, and
# com/android/tools/test_config.properties on the test classpath.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
out=target/generated-sources/r
rm -rf "$out" && mkdir -p "$out" target/test-classes/com/android/tools

# a fresh output each build: classes that Hilt generated last time would hide its root from it now
rm -rf target/aar target/classes target/test-classes
mkdir -p target/test-classes/com/android/tools
for scope in main test; do
  classes=target/classes; [ $scope = test ] && classes=target/test-classes
  mkdir -p $classes
  for f in target/aar-files/$scope/*.aar; do
    [ -e "$f" ] || continue
    dir=target/aar/$(basename "$f" .aar)
    mkdir -p "$dir"
    unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then
        unzip -q -o "$jar" -x 'META-INF/*' -d $classes 2>/dev/null || [ $? = 11 ]
        # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module
        unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d $classes 2>/dev/null || [ $? = 11 ]
      fi
    done
    if [ $scope = test ]; then rm -rf "$dir"; fi
  done
done

# the libraries' resources in the forms that aapt (version 1) reads: aapt2's <id name="x"/> as
# <item type="id" name="x"/>, no format on a framework attribute, ids declared where first used
find target/aar -path '*/res/values*' -name '*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
  -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
find target/aar -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +

# packages of the app's code that use a bare R
pkgs=(app app.ui.binding app.filters.ui app.swipe app.chat ui.tint floorplan filters
      com.zenredor.ui.onboarding.metadata com.zenredor.ui.login app.ui app.profile.blocks
      app.meeting app.connectivity app.barcode app.firstgradle)
res=(-S src/main/res)
for dir in target/aar/*/; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
done

# androidx.core's ColorStateListItem names android:lStar (API 31), which Debian's framework-res.apk
# (API 29) lacks: a small include package "android" declares it under its platform id 0x01010647
mkdir -p target/android-extra/res/values
echo '<manifest package="android"/>' > target/android-extra/AndroidManifest.xml
cat > target/android-extra/res/values/attrs.xml <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M target/android-extra/AndroidManifest.xml -S target/android-extra/res -F target/android-extra.apk

rm -f target/app.ap_
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I target/android-extra.apk -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F target/app.ap_ 2>&1 | { grep -v 'ResourceType W' || true; }
[ -s target/app.ap_ ]
# the javadoc that aapt writes into every R.java only slows the compilers
find "$out" -name R.java -print0 | xargs -0 perl -0pi -e 's{/\*\*.*?\*/}{}gs'

cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/target/app.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.zenredor
PROPS
