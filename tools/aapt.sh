#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each AAR's classes on the class paths and
# compiles the app's and the libraries' resources with Debian's aapt into R and one resource APK.
set -euo pipefail
target=$1
cd "$(dirname "$0")/.."
unpack() { # $1 folder of AARs, $2 class output folder
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        dir=$target/aar/$(basename "$aar" .aar)
        # the test scope lists the runtime AARs again: only the test-only ones are new there
        [ -e "$aar" ] && [[ " ${unpacked[*]} " != *" $dir "* ]] || continue
        unpacked+=("$dir")
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
        done
        if [ -d "$dir/res" ]; then
            # aapt v1 rejects aapt2's short form of id items
            find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
}
res=() packages=() unpacked=()
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
