#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml). Unpacks the AARs that copy-dependencies put in
# target/aars (main) and target/test-aars (tests only), puts their classes on the class paths,
# makes R for the app ($1) and for every AAR with resources, and writes the file through which
# Robolectric finds the manifest and the linked resources.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target

unpack() { # $1: folder of AARs, $2: folder their classes go to
    local aar
    mkdir -p "$2"
    for aar in "$1"/*/*.aar; do
        [ -e "$aar" ] || continue
        unzip -qo "$aar" -d "${aar%.aar}"
        [ -f "${aar%.aar}/classes.jar" ] && unzip -qo "${aar%.aar}/classes.jar" -d "$2" -x 'META-INF/*'
    done
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

resources=(-S src/main/res)
packages=()
for dir in "$target"/aars/*/*/; do
    [ -d "$dir/res" ] && resources+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" "${resources[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$1
PROPERTIES
