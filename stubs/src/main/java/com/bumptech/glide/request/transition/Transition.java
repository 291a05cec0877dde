/* Stand-in for Glide's Transition (see com/bumptech/glide/Glide.java): how a resource appears. */
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
