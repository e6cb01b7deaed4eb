// Stand-in for the xiantu channel SDK: not rebuilt here.
package com.xiantu.sdk.open.data;

/** What the game registers with: read from its plain fields. */
public class Option {
    public String promoteId;
    public String promoteAccount;
    public String gameId;
    public String gameName;
    public String accessKey;
    public boolean debug;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final Option option = new Option();

        public Builder setPromoteId(String promoteId) {
            option.promoteId = promoteId;
            return this;
        }

        public Builder setPromoteAccount(String promoteAccount) {
            option.promoteAccount = promoteAccount;
            return this;
        }

        public Builder setGameId(String gameId) {
            option.gameId = gameId;
            return this;
        }

        public Builder setGameName(String gameName) {
            option.gameName = gameName;
            return this;
        }

        public Builder setAccessKey(String accessKey) {
            option.accessKey = accessKey;
            return this;
        }

        public Builder setDebug(boolean debug) {
            option.debug = debug;
            return this;
        }

        public Option build() {
            return option;
        }
    }
}
