#!/bin/sh
# Stand-in for the card payment gateway of the payment SDK: makes the gateway's self-signed
# certificate. keys/paygate.p12 holds its key pair, with every host of ./hosts as a SubjectAltName.
# keys/truststore.p12 holds that certificate and the app backend stand-in's one
# (../server/keys/server.crt), so one -Djavax.net.ssl.trustStore serves both stand-ins.
# Both stores use the password "changeit" (a test password). Run it again after a host is added to
# ./hosts or the backend stand-in's certificate is made again; the generated files are kept.
set -eu
here=$(cd "$(dirname "$0")" && pwd)
keys="$here/keys"
mkdir -p "$keys"
san=$(grep -v '^#' "$here/hosts" | awk 'NF >= 2 {print "dns:" $2}' | sort -u | paste -sd, -)
san="$san,ip:127.0.0.2"
rm -f "$keys/paygate.p12" "$keys/truststore.p12" "$keys/paygate.crt"
keytool -genkeypair -noprompt -alias paygate -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=Payment gateway stand-in, O=stubs" -ext "SAN=$san" \
  -storetype PKCS12 -keystore "$keys/paygate.p12" -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias paygate -keystore "$keys/paygate.p12" -storepass changeit -file "$keys/paygate.crt"
keytool -importcert -noprompt -alias paygate -file "$keys/paygate.crt" \
  -storetype PKCS12 -keystore "$keys/truststore.p12" -storepass changeit
keytool -importcert -noprompt -alias backend -file "$here/../server/keys/server.crt" \
  -storetype PKCS12 -keystore "$keys/truststore.p12" -storepass changeit
echo "made $keys/paygate.p12, $keys/truststore.p12 and $keys/paygate.crt"
