#!/usr/bin/env bash
# Compiles the app's resources (src/main/res) with those of the AARs it uses into target/resources.ap_,
# each resource that exists pinned to its id in com/vallelia/ajio/R.java (a name it lacks, to its id in the first
# commit's R class of mp/services, remoteconfig, ondemand/youtube or fenster), and writes the R classes of the
# AARs' packages (com/vallelia/ajio/R.java is kept as it is). Robolectric reads the package through
# com/android/tools/test_config.properties on the test class path. First it unpacks the AARs that Maven
# copied to target/aars, and tools/res-compat.py spells their resources as this aapt reads them.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
attrs="$target/framework-attrs.txt"
[ -s "$attrs" ] || aapt dump resources "$framework" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$attrs"
for file in "$target"/aars/*.aar; do
  dir="${file%.aar}"
  [ -d "$dir" ] || python3 -m zipfile -e "$file" "$dir"
  if [ -d "$dir/res" ] && [ ! -f "$dir/newer-attrs.txt" ]; then
    rm -rf "$dir/res-compat"
    python3 tools/res-compat.py "$attrs" "$dir/res" "$dir/res-compat"
  fi
done
res_args=()
if [ -d src/main/res ]; then res_args+=(-S src/main/res); fi
packages=()
for aar in "$target"/aars/*/; do
  # the old support library and ExoPlayer 2 define the attributes of androidx and Media3 in other formats:
  # their resources stay out (their R classes are still written, from the merged table)
  case "$(basename "$aar")" in com.android.support.*|com.google.android.exoplayer.*) ;; *)
  if [ -d "$aar/res-compat" ] && [ -n "$(ls -A "$aar/res")" ]; then res_args+=(-S "$aar/res-compat"); fi ;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" 2>/dev/null | head -1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
pins="$target/res-pins"
mkdir -p "$pins/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { cat "$target"/aars/*/newer-attrs.txt 2>/dev/null || true; } | sort -u | sed 's|.*|    <attr name="&" format="reference\|string\|color\|dimension\|boolean\|integer\|float\|fraction" />|'
  echo '</resources>'
} > "$pins/values/newer-attrs.xml"
java=src/main/java/com
python3 tools/pin-ids.py $java/vallelia/ajio/R.java:$java/vallelia/mp/services/R.java:$java/vallelia/ajio/remoteconfig/R.java:$java/vallelia/ajio/ondemand/youtube/R.java:$java/velvodor/fenster/R.java \
  "$pins/values/public.xml" \
  $(printf '%s\n' "${res_args[@]}" | grep -v '^-S$')
rm -rf "$target/r-all" && mkdir -p "$target/r-all" "$target/generated-sources/r"
# the chat SDK (ai.welraro.android.sdk) keeps its resources in the app's: its R class is written from the same table
extra=$(printf '%s\n' "${packages[@]}" ai.welraro.android.sdk | sort -u | grep -vx com.vallelia.ajio | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M src/main/AndroidManifest.xml -S "$pins" "${res_args[@]}" -I "$framework" \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" ) \
  -F "$target/resources.ap_" -J "$target/r-all" --extra-packages "$extra"
rm -f "$target/r-all/com/vallelia/ajio/R.java"
# an R class that the sources hold (and the build compiles) is kept as it is, like the app's
(cd "$target/r-all" && find . -name R.java) | while read -r r; do
  if [ -f "$target/app-src/$r" ]; then rm -f "$target/r-all/$r"; fi
done
find "$target/r-all" -name R.java -print0 | xargs -0 python3 tools/swap-types.py "$target/resources.ap_"
rm -rf "$target/generated-sources/r" && mv "$target/r-all" "$target/generated-sources/r"
config="$target/generated-test-resources/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
$( [ -d src/main/assets ] && echo "android_merged_assets=$PWD/src/main/assets" )
android_custom_package=com.vallelia.ajio
PROPS
