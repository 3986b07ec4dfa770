/*
 * Shortens stack traces in one of two ways, chosen by mode, with maxFrames as the limit. Mode 3
 * keeps the first and last frames of a trace longer than maxFrames. Every other mode finds frame
 * sequences that repeat directly after themselves and keeps at most maxFrames copies of each run,
 * but always at least one.
 */
package app.ui;

import java.util.HashMap;

import stacktrace.StackTraceFilter;

public final class StackTraceTrimmer implements StackTraceFilter {
    /**
     * Stays 5 for the no-argument constructor, which leaves maxFrames at 0.
     */
    public int mode = 5;
    public int maxFrames;

    public StackTraceTrimmer(int mode) {
        this.mode = mode;
        // A negative limit makes isUnlimited true and, in the collapsing modes, drops every repeat
        // of a cycle.
        maxFrames = -1;
    }

    public StackTraceTrimmer(int maxFrames, int mode) {
        this.mode = mode;
        this.maxFrames = maxFrames;
    }

    public StackTraceTrimmer() {
    }

    public StackTraceTrimmer(Object o) {
        this();
    }

    /**
     * Every mode gives the same answer: true only while maxFrames is negative.
     */
    public final boolean isUnlimited() {
        switch (mode) {
            case 0:
                return maxFrames < 0;
            case 1:
                return maxFrames < 0;
            default:
                return maxFrames < 0;
        }
    }

    // Mode 3 keeps the head and tail of a long trace; other modes collapse repeated cycles of frames.
    @Override
    public final StackTraceElement[] filter(StackTraceElement[] trace) {
        switch (mode) {
            case 3:
                int left = trace.length;
                if (left > maxFrames) {
                    // With maxFrames 5 and 8 frames, right is 2 and left is 3, so frames 0 to 2
                    // and 6 to 7 are kept; an odd limit gives the extra frame to the head.
                    int right = maxFrames / 2;
                    left = maxFrames - right;
                    StackTraceElement[] newTrace = new StackTraceElement[maxFrames];
                    System.arraycopy(trace, 0, newTrace, 0, left);
                    System.arraycopy(trace, trace.length - right, newTrace, left, right);
                    trace = newTrace;
                }

                return trace;

            default:
                // Counts the copies of the current repeated run already written; it is reset to 1
                // whenever a frame is copied singly.
                int chunksUntilNow = 1;
                int newCount = 0;
                int max = maxFrames;
                StackTraceElement[] newTrace = new StackTraceElement[trace.length];
                // Maps each frame to the index where it was last seen, which gives the length of a
                // candidate cycle.
                HashMap<StackTraceElement, Integer> prevFrames = new HashMap<>();
                int i = 0;

                while (true) {
                    if (i >= trace.length) {
                        StackTraceElement[] newTrace2 = new StackTraceElement[newCount];
                        System.arraycopy(newTrace, 0, newTrace2, 0, newCount);
                        // If nothing was dropped, the original array is returned rather than the
                        // copy.
                        if (newCount < trace.length) {
                            trace = newTrace2;
                        }

                        return trace;
                    }

                    StackTraceElement frame = trace[i];
                    Integer prevIdx = prevFrames.get(frame);
                    int skip;
                    boolean match;
                    int x;
                    if (prevIdx != null) {
                        int distance = i - prevIdx;
                        match = true;

                        compareCycle:
                        {
                            // A candidate cycle needs distance frames left from i, and they must
                            // equal the frames from prevIdx up to i; otherwise match is cleared
                            // and the frame is copied alone.
                            if (i + distance <= trace.length) {
                                x = 0;

                                while (true) {
                                    if (x >= distance) {
                                        break compareCycle;
                                    }

                                    if (!trace[prevIdx + x].equals(trace[i + x])) {
                                        break;
                                    }

                                    ++x;
                                }
                            }

                            match = false;
                        }

                        if (match) {
                            skip = i - prevFrames.get(frame);
                            // Tracing A B A B A B with max 2: A and B are copied singly, the cycle
                            // at 2 is copied (count becomes 2), and the cycle at 4 is skipped, so
                            // the result is A B A B.
                            if (chunksUntilNow < max) {
                                System.arraycopy(trace, i, newTrace, newCount, skip);
                                newCount += skip;
                                ++chunksUntilNow;
                            }

                            prevFrames.put(frame, i);
                            i += skip;
                            continue;
                        }
                    }

                    newTrace[newCount] = trace[i];
                    ++newCount;
                    chunksUntilNow = 1;
                    prevFrames.put(frame, i);
                    ++i;
                }
        }
    }
}
