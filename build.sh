#!/bin/sh
# Compiles, links the resources at R's ids with aapt, and runs the tests.
set -e
mvn -B test-compile
mkdir -p target/res/values
awk 'BEGIN{print "<resources>"}/class/{t=$5}/ int /{sub(";","",$6);print "<public type=\""t"\" name=\""$4"\" id=\""$6"\"/>"}END{print "</resources>"}' src/main/java/com/nordavel/app/R.java >target/res/values/public.xml
aapt p -f -M src/main/AndroidManifest.xml -S target/res -S src/main/res -I $(dpkg -L android-framework-res | grep apk$) -F target/app.ap_
cd target/test-classes
unzip -p $(ls ~/.m2/repository/androidx/test/monitor/*/*.aar | tail -1) classes.jar | jar x
cd ../..
mvn -B test
