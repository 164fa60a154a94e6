#!/bin/bash
# Unpacks the AAR libraries and makes R and the resource package with aapt. Argument: the build folder.
set -e
t=$(realpath -m "${1:-target}")
rm -rf $t/aar; mkdir -p $t/aar $t/classes $t/generated-sources/r
res=(-S src/main/res -S stubs/res); pk=(com.androidx.provider)
for f in $t/aar-files/*.aar; do
  n=$(basename $f .aar); d=$t/aar/$n; mkdir -p $d; unzip -q -o $f -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $t/classes
  [ -d $d/res ] && find $d/res -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"( ?/>|></id>)#<item type="id" name="\1"/>#g' {} +
  [ -d $d/res ] && find $d/res -name '*.xml' -path '*values*' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then res+=(-S $d/res); p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); pk+=($p); fi
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J $t/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.zaldanor.singing.bobo
P
