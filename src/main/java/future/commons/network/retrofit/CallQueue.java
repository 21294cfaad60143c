/*
 * Keeps Retrofit calls under string tags so they can be cancelled by tag. cancel(tag) cancels
 * every matching call but leaves it stored, and only remove(call) takes an entry out. Each
 * operation locks on the set.
 */
package future.commons.network.retrofit;

import androidx.collection.ArraySet;

import future.commons.util.Preconditions;

import java.util.Iterator;

import retrofit2.Call;

/**
 * Thread-safe collection of tagged Retrofit {@link Call} objects.
 *
 * @see Call
 */

public class CallQueue {

    /**
     * The set relies on DefaultTaggedCall's equals and hashCode, so adding the same tag and call
     * twice keeps one entry.
     */
    private final ArraySet<TaggedCall> calls = new ArraySet<>();

    public void add(String tag, Call call) {
        Preconditions.checkNotNull(tag, "Tag cannot be null");
        Preconditions.checkNotNull(call, "Call cannot be null");

        TaggedCall taggedCall = TaggedCall.create(tag, call);
        synchronized (calls) {
            calls.add(taggedCall);
        }
    }

    public void cancel(String tag) {
        Preconditions.checkNotNull(tag, "Tag cannot be null");

        synchronized (calls) {
            for (TaggedCall call : calls) {
                if (call == null) continue;
                if (!call.getTag().equals(tag)) continue;

                call.getCall().cancel();
            }
        }
    }

    TaggedCall remove(Call call) {
        Preconditions.checkNotNull(call, "Call cannot be null");

        synchronized (calls) {
            Iterator<TaggedCall> iter = calls.iterator();
            while (iter.hasNext()) {
                TaggedCall taggedCall = iter.next();
                // Matching is by call only, so the first entry holding this call is removed and
                // returned whatever its tag. Null is returned when no entry matches.
                if (taggedCall.getCall().equals(call)) {
                    iter.remove();
                    return taggedCall;
                }
            }
        }
        return null;
    }

    static abstract class TaggedCall {

        abstract String getTag();

        abstract Call getCall();

        static TaggedCall create(String tag, Call call) {
            return new DefaultTaggedCall(tag, call);
        }
    }
}
