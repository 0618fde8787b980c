// Stand-in for the Crashlytics kit (a hosted crash service, not rebuilt), handed to Fabric.with.
package com.crashlytics.android;

public class Crashlytics {
}
