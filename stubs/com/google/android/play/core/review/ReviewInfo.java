// Stand-in for Play Core's ReviewInfo (nothing reads it).
package com.google.android.play.core.review;

public final class ReviewInfo {
}
