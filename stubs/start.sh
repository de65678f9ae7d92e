#!/usr/bin/env bash
# Starts the stand-in servers (stubs/StubServer.java) on ports 80 and 443, with a TLS certificate
# for the app's https hosts made here by keytool. Stop them with: bash stubs/stop.sh
set -euo pipefail
cd "$(dirname "$0")/.."
W=target/stubs
mkdir -p $W
if [ ! -f $W/truststore.p12 ]; then
    keytool -genkeypair -keystore $W/keystore.p12 -storetype PKCS12 -storepass changeit -alias stub \
        -keyalg RSA -dname CN=stubs -validity 3650 \
        -ext SAN=dns:tablet-api.example,dns:services.menuvendor.example,dns:on-tablet-media.s3.amazonaws.com,dns:s3.amazonaws.com 2>/dev/null
    keytool -exportcert -keystore $W/keystore.p12 -storepass changeit -alias stub -file $W/stub.cer 2>/dev/null
    keytool -importcert -noprompt -keystore $W/truststore.p12 -storetype PKCS12 -storepass changeit \
        -alias stub -file $W/stub.cer 2>/dev/null
fi
bash stubs/stop.sh
java stubs/StubServer.java stubs $W > $W/server.log 2>&1 &
echo $! > $W/pid
for _ in $(seq 100); do
    grep -q listening $W/server.log && exit 0
    sleep 0.2
done
cat $W/server.log >&2
exit 1
