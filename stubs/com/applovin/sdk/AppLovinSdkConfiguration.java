// Stand-in for the AppLovin SDK's configuration handed to the init listener (nothing reads it).
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
