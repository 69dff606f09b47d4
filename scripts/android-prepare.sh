#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries, puts their classes on the
# class path and makes R.java and the resource apk (target/resources.ap_) with Debian's aapt.
set -euo pipefail
base=$1
target=$2
aardir=$target/aar
mkdir -p "$aardir" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

# unpack <aar> <classes dir>; prints the unpacked folder
unpack() {
    local aar=$1 out=$2
    local ver art grp name
    ver=$(basename "$(dirname "$aar")")
    art=$(basename "$(dirname "$(dirname "$aar")")")
    grp=$(dirname "$(dirname "$(dirname "$aar")")")
    grp=${grp#*/.m2/repository/}
    name=$(echo "$grp" | tr / .).$art-$ver
    if [ ! -f "$aardir/$name/.done" ]; then
        rm -rf "${aardir:?}/$name"
        mkdir -p "$aardir/$name"
        unzip -q -o "$aar" -d "$aardir/$name"
        for jar in "$aardir/$name/classes.jar" "$aardir/$name"/libs/*.jar; do
            [ -f "$jar" ] || continue
            unzip -qq -o "$jar" -d "$out" -x 'META-INF/*' > /dev/null || [ $? -eq 11 ]
        done
        touch "$aardir/$name/.done"
    fi
    echo "$aardir/$name"
}

compile_aars=$(tr ':' '\n' < "$target/aar-compile.txt" | grep -v '^$' || true)
test_aars=$(tr ':' '\n' < "$target/aar-test.txt" | grep -v '^$' || true)

res_args=()
asset_args=()
packages=()
for aar in $compile_aars; do
    dir=$(unpack "$aar" "$target/classes")
    # library assets are merged after the app's own (e.g. the date picker's font)
    [ -n "$(ls -A "$dir/assets" 2>/dev/null)" ] && asset_args+=(-A "$dir/assets")
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages+=("$pkg")
        # androidx resources duplicate the support library's ones: their R classes only
        case "$pkg" in androidx.*) continue ;; esac
        [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    fi
done
for aar in $test_aars; do
    echo "$compile_aars" | grep -qxF "$aar" || unpack "$aar" "$target/test-classes" > /dev/null
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$target/r-tmp"
mkdir -p "$target/r-tmp"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" "${asset_args[@]}" \
    --extra-packages "$extra" \
    -J "$target/r-tmp" -F "$target/resources.ap_"

# copy only what changed, so that the compiler does not rebuild everything
(cd "$target/r-tmp" && find . -name R.java) | while read -r f; do
    dest="$target/generated-sources/r/$f"
    if ! cmp -s "$target/r-tmp/$f" "$dest"; then
        mkdir -p "$(dirname "$dest")"
        cp "$target/r-tmp/$f" "$dest"
    fi
done
