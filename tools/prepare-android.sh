#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R and the resource apk (resources and assets) with aapt.
# Maven resolves the AARs; their paths are in target/aar-runtime.txt and target/aar-all.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aars" "$T/generated-sources/r"
runtime=$(tr ':' '\n' < "$T/aar-runtime.txt")
all=$(tr ':' '\n' < "$T/aar-all.txt")
res_args=() packages=()
for aar in $all; do
  [ -f "$aar" ] || continue
  dir="$T/aars/$(basename "$aar" .aar)-$(echo "$aar" | md5sum | cut -c1-8)"
  dest="$T/classes"
  grep -qxF "$aar" <<< "$runtime" || dest="$T/test-classes"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$dest" -x 'META-INF/*' || [ $? -eq 11 ] # 11: an empty jar
  done
  if [ "$dest" = "$T/classes" ] && [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" \
  -A src/main/assets \
  -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"
root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=lannovel.china.com.chinaresourceground
PROPS
