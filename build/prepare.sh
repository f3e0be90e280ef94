#!/usr/bin/env bash
# Runs at generate-sources (pom.xml): makes the unpacked AAR resources readable by Debian's aapt v1,
# links them with src/main/res into target/resources.ap_ and R.java for every package that has
# resources, and writes Robolectric's test config with this checkout's absolute paths.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
T=target
FW=/usr/share/android-framework-res/framework-res.apk
OWN=com.garrilix.common:com.garrilix.answer:com.garrilix.cdxcr:com.common.withdraw:com.garrilix.ad.msdk:com.example.library_mvvm

res=(-S src/main/res)
pkgs=$OWN
for d in $T/aars/*/; do
  d=${d%/}
  [ -d "$d/res" ] || continue
  if [ ! -f "$d/.fixed" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    touch "$d/.fixed"
  fi
  res+=(-S "$d/res")
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done

# SmartRefreshLayout's AARs were built against the support library: their classes get the androidx
# names once (Jetifier's work in an Android Gradle build).
jetify=()
for d in $T/aars/refresh-*/; do
  [ -f "$d/.jetified" ] || jetify+=("$d")
done
if [ ${#jetify[@]} -gt 0 ]; then
  java build/Jetify.java "${jetify[@]/%/classes.jar}"
  for d in "${jetify[@]}"; do touch "$d/.jetified"; done
fi

# The app's assets (e.g. Lottie animations loaded by name) go into the resource package too.
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  ${assets[@]+"${assets[@]}"} -I $FW -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_custom_package=com.garrilix.walk
EOF
