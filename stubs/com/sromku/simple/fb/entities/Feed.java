// Stand-in for the Simple Facebook library's feed entry: what a post would publish.
package com.sromku.simple.fb.entities;

public class Feed {
    String name;
    String message;

    public static class Builder {
        final Feed feed = new Feed();

        public Builder setName(String name) {
            feed.name = name;
            return this;
        }

        public Builder setMessage(String message) {
            feed.message = message;
            return this;
        }

        public Feed build() {
            return feed;
        }
    }
}
