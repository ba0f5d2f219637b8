#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied into target/aar/<scope>/: their classes go
# into target/classes (test scope: target/test-classes), Debian's aapt makes R for the app and for every
# library from all resources, and Robolectric's test_config.properties names the resources it wrote.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target X=target/aar-x
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
args=() pkgs=()
for aar in $T/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")") name=$(basename "$aar" .aar) d=$X/$(basename "$aar" .aar)
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qqo "$aar" -d "$d"
    # SmartRefreshLayout's classes still name android.support: move them to androidx
    if [[ $name == refresh-* ]]; then java -cp "$T/tools/*" build/Jetify.java "$d/classes.jar" $out
    else unzip -qqo "$d/classes.jar" -x 'META-INF/*' -d $out; fi
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qqo "$j" -x 'META-INF/*' -d $out; done
    # two forms in the libraries' values that aapt v1 rejects
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
      's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g; s/(<attr name="android:[^"]*") format="[^"]*"/$1/g' {} +
  fi
  [ -d "$d/res" ] && args+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${args[@]}" \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=zenvetia.xinxi.yuyiwg
PROPS
