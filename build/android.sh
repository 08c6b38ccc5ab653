#!/usr/bin/env bash
# Does here what the Android Gradle plugin would: puts the classes of the AARs that Maven copied to
# target/aars into the class folders, and links the resources with Debian's aapt, writing R for the
# app and for every library package. "main" runs before compile, "test" before the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
mode=$1
classes=target/classes
[ "$mode" = test ] && classes=target/test-classes
res=() packages=()
for aar in target/aars/"$mode"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$classes"
    done
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then
        # aapt v1 knows neither <id name=.../> nor a format on an android: attribute.
        find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i \
            -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
        res+=(-S "$dir/res")
    fi
done
if [ "$mode" = main ]; then
    mkdir -p target/generated-sources/r
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
        -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
        --extra-packages "$(IFS=:; echo "${packages[*]}")" -J target/generated-sources/r -F target/resources.ap_
else
    # Robolectric's binary resource mode reads the linked resources named here.
    mkdir -p "$classes/com/android/tools"
    printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/target/resources.ap_" \
        "$PWD/src/main/AndroidManifest.xml" > "$classes/com/android/tools/test_config.properties"
fi
