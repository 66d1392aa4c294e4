// Stand-in for Google Play services' Api: names an API (with its options type O) added to a GoogleApiClient.
package com.google.android.gms.common.api;

public final class Api<O> {
}
