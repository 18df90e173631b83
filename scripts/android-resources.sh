#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars: their classes go into target/classes, and their
# resources join the app's in one aapt run, which writes the R classes into $1 and the compiled
# resources into target/resources.ap_ (what Robolectric loads).
set -e
cd "$(dirname "$0")/.."
out=$1
rm -rf target/aar "$out"
mkdir -p target/aar target/classes "$out"
res=()
packages=()
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
    done
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    # Libraries with values of their own read them through their own R class
    if [ -n "$(ls -A "$dir/res/values" 2>/dev/null)" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk ${extra:+--extra-packages "$extra"} \
    -J "$out" -F target/resources.ap_
