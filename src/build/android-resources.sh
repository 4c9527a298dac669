#!/bin/sh
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that
# maven-dependency-plugin copied into target/aar, puts their classes on the class path
# (target/classes) and links every resource with Debian's aapt2 into target/resources.apk,
# writing R for the app and for each library package into target/generated-sources/r.
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-unpacked" "$T/res-compiled" "$T/generated-sources/r"
mkdir -p "$T/aar-unpacked" "$T/res-compiled" "$T/generated-sources/r" "$T/classes"
packages=""
libraries=""
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-unpacked/$name"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes"
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
    done
    # The first package attribute only: constraintlayout's manifest has a second one in a comment.
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d '"' -f 2)
    packages="$packages:$package"
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        aapt2 compile --dir "$dir/res" -o "$T/res-compiled/$name.zip"
        libraries="$libraries -R $T/res-compiled/$name.zip"
    fi
done
aapt2 compile --dir src/main/res -o "$T/res-compiled/app.zip"
aapt2 link -o "$T/resources.apk" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay --java "$T/generated-sources/r" --extra-packages "${packages#:}" \
    $libraries -R "$T/res-compiled/app.zip"
