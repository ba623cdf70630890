// Stand-in for Google's consent SDK, which is not on Maven Central: ad services are not rebuilt here.
package com.google.android.ump;

public interface ConsentInformation {
}
