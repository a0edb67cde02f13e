#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
# class paths and links the app's resources with theirs through Debian's aapt: R.java, the
# resource package and Robolectric's test_config.properties.
set -euo pipefail
framework_res=$1
cd "$(dirname "$0")/.."
target=$PWD/target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # $1 aar folder, $2 classes folder; prints the unpacked folder
    local aar out
    aar=$(ls "$1"/*.aar)
    out=$target/aar-unpacked/$(basename "$aar" .aar)
    if [ ! -d "$out" ]; then
        mkdir -p "$out"
        unzip -qo "$aar" -d "$out"
        for jar in "$out"/classes.jar "$out"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
        done
        if [ -d "$out/res" ]; then
            # Resource forms that aapt1 rejects, rewritten to forms it links.
            find "$out/res" -name '*.xml' -path '*values*' -exec sed -i -E \
                -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
            find "$out/res" -name '*.xml' -path '*values*' -exec perl -0pi -e \
                's#<attr format="[^"]*" (name="android:[^"]*")#<attr $1#g; s#(<attr name="android:[^"]*") format="[^"]*"#$1#g' {} +
            if [ -d "$out/res/layout" ]; then
                for layout in "$out"/res/layout*/*.xml; do
                    perl -0pi -e 'my %seen; s{\@(\+?)id/([A-Za-z0-9_]+)}{ my $r = ($1 || !$seen{$2}) ? "\@+id/$2" : "\@id/$2"; $seen{$2}=1; $r }ge' "$layout"
                done
            fi
        fi
    fi
    echo "$out"
}

res_args=(-S src/main/res)
packages=()
for dir in "$target"/aars/main/*/; do
    out=$(unpack "$dir" "$target/classes")
    if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
        res_args+=(-S "$out/res")
        packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)")
    fi
done
for dir in "$target"/aars/test/*/; do
    [ -d "$dir" ] && unpack "$dir" "$target/test-classes" > /dev/null
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework_res" \
    "${res_args[@]}" -A src/main/assets --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.selvabex.freevpn
EOF
