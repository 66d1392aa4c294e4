// Stand-in for the Facebook SDK's GraphResponse (passed to GraphRequest callbacks; nothing read from it).
package com.facebook;

public class GraphResponse {
}
