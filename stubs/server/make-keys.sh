#!/bin/sh
# Stand-in for the app's backend, written from the app's calls: makes the server's self-signed
# certificate. keys/server.p12 holds its key pair, with every host of ./hosts as a SubjectAltName;
# keys/truststore.p12 holds the certificate alone, for the run's -Djavax.net.ssl.trustStore.
# Both stores use the password "changeit" (a test password, not a secret of the app).
# Run it again after a host is added to ./hosts; .ci/run may call it, the generated files are kept.
set -eu
here=$(cd "$(dirname "$0")" && pwd)
keys="$here/keys"
mkdir -p "$keys"
san=$(grep -v '^#' "$here/hosts" | awk 'NF >= 2 {print "dns:" $2}' | sort -u | paste -sd, -)
san="$san,ip:127.0.0.1"
rm -f "$keys/server.p12" "$keys/truststore.p12" "$keys/server.crt"
keytool -genkeypair -noprompt -alias backend -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=BelmeLio backend stand-in, O=stubs" -ext "SAN=$san" \
  -storetype PKCS12 -keystore "$keys/server.p12" -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias backend -keystore "$keys/server.p12" -storepass changeit -file "$keys/server.crt"
keytool -importcert -noprompt -alias backend -file "$keys/server.crt" \
  -storetype PKCS12 -keystore "$keys/truststore.p12" -storepass changeit
echo "made $keys/server.p12, $keys/truststore.p12 and $keys/server.crt"
