#!/bin/bash
# Unpacks each AAR's classes into target/classes and links all resources into R.java and target/resources.ap_.
set -e
out=target; mkdir -p $out/classes $out/generated-sources/r
res_dirs=(); packages=()
for f in $out/aar/*.aar; do
  d=${f%.aar}; mkdir -p $d; unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $out/classes
  if [ -d $d/res ]; then res_dirs+=(-S $d/res); packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)); fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $out/generated-sources/r -F $out/resources.ap_ \
  --extra-packages com.qijin189.zyxsp:$(IFS=:; echo "${packages[*]}")
mkdir -p $out/test-classes/com/android/tools
cat > $out/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.quasanex.app.huov7
EOF
