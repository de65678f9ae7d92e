#!/usr/bin/env bash
# Does what the Android build would, for a Maven build run under Robolectric: puts the classes of
# each unpacked AAR on the class path (target/classes), links the app's and the libraries'
# resources with Debian's aapt into R.java and a resource APK, and writes the config by which
# Robolectric finds the manifest and that APK.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
FONTS=/usr/share/fonts/truetype/dejavu
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/font-res/font $T/test-classes/com/android/tools

# The font file names are the ones the *Font_* strings name.
cp $FONTS/DejaVuSans-Bold.ttf $T/font-res/font/important_font.ttf
cp $FONTS/DejaVuSans.ttf $T/font-res/font/normal_font.ttf

res=(-S src/main/res -S $T/font-res)
packages=()
for file in $T/aars/*.aar; do
    aar=$T/aar/$(basename "$file" .aar)
    [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $T/classes
    for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
    # material's resources do not link on their own; only its classes are needed.
    case "$aar" in *material*) continue ;; esac
    [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
    # Debian's aapt wants <item type="id"> where newer tools write <id>.
    find "$aar/res" -name 'values*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done

# Robolectric's own AARs (androidx.test) are needed by the tests alone.
for file in $T/test-aars/*.aar; do
    unzip -qo "$file" classes.jar -d $T/test-aars && unzip -qo $T/test-aars/classes.jar -d $T/test-classes
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" \
    --auto-add-overlay --extra-packages "$extra" -I $FRAMEWORK -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.IxdaRo.OnTablet
PROPS
