#!/bin/sh
# Packs src/main/res under R.java's ids with aapt, then runs mvn test "$@".
set -e
t=target
rm -rf $t/res; mkdir -p $t/test-classes && cp -r src/main/res $t
mvn -q dependency:copy-dependencies -DincludeArtifactIds=android-all,monitor -DoutputDirectory=$t/lib
(cd $t/lib && jar xf monitor-*.aar classes.jar && cd ../test-classes && jar xf ../lib/classes.jar)
awk 'BEGIN{print "<resources>"} /class [a-z]+ \{/{t=$5} / int /{print "<public type=\""t"\" name=\""$5"\" id=\""substr($7,1,10)"\"/>"} END{print "</resources>"}' src/main/java/com/melrofen/app/R.java >$t/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S $t/res -I $t/lib/android-all-*.jar -F $t/app.ap_
mvn test "$@"
