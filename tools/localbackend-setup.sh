#!/bin/bash
# Makes what the local backend (stubs/localbackend) needs under target/localbackend: a certificate for the app's REST
# host names (keystore.p12, the server's), the same certificate as a trust store for the test JVM (truststore.p12),
# and a hosts file that maps those names to the loopback address. pom.xml passes them to the tests.
set -euo pipefail
D=target/localbackend; mkdir -p $D
HOSTS="api.calendar.example api.calendar-backend.example api.service.example api.articles-backend.example
api.horoscope.example api.promotion.example api.youtube.example json.astrologyapi.com pdf.astrologyapi.com
maps.googleapis.com api.weatherapi.com"
if [ ! -s $D/keystore.p12 ]; then
  SAN=$(for h in $HOSTS; do printf 'dns:%s,' "$h"; done); SAN=${SAN%,}
  keytool -genkeypair -alias localbackend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localbackend \
    -ext "SAN=$SAN" -keystore $D/keystore.p12 -storetype PKCS12 -storepass localbackend -keypass localbackend >/dev/null 2>&1
  keytool -exportcert -alias localbackend -keystore $D/keystore.p12 -storepass localbackend -file $D/localbackend.crt >/dev/null 2>&1
  rm -f $D/truststore.p12
  keytool -importcert -noprompt -alias localbackend -file $D/localbackend.crt -keystore $D/truststore.p12 \
    -storetype PKCS12 -storepass localbackend >/dev/null 2>&1
fi
{ echo "127.0.0.1 localhost"; for h in $HOSTS; do echo "127.0.0.1 $h"; done; } > $D/hosts
