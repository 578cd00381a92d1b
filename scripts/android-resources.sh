#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (and target/test-aar), puts their classes on the
# class path (target/classes, target/test-classes; the main ones also into target/aar-classes, which
# the Kotlin compiler reads: it cannot resolve their nested supertypes from its own output folder),
# runs aapt over the project's and the AARs' resources to make R and target/resources.ap_, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
t=target
mkdir -p $t/classes $t/aar-classes $t/test-classes $t/generated-sources/r $t/aar-unpacked src/main/assets
exec 9>$t/.android-resources.lock
flock 9
res_args=()
packages="com.drabenex.crackme:com.drabenex.gamescommon:com.drabenex.tools:com.drabenex.adsinterface:com.drabenex.pictionary.resources"
unpack() { # aar, classes dir
  local aar=$1 out=$2 d=$t/aar-unpacked/$(basename "$1" .aar)
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  fi
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out"; rm -rf "$out/META-INF"; fi
}
for aar in $t/aar/*.aar; do
  unpack "$aar" $t/classes; unpack "$aar" $t/aar-classes
  d=$t/aar-unpacked/$(basename "$aar" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
for aar in $t/test-aar/*.aar; do [ -e "$aar" ] && unpack "$aar" $t/test-classes; done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" -J $t/generated-sources/r -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$t/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.drabenex.pictionary
PROPS
