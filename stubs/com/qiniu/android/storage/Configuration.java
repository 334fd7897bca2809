// Stand-in for the Qiniu cloud upload SDK (com.qiniu.android.storage.Configuration).
package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.persistent.FileRecorder;

public class Configuration {
    final FileRecorder recorder;

    private Configuration(Builder builder) {
        this.recorder = builder.recorder;
    }

    public static class Builder {
        private FileRecorder recorder;

        public Builder zone(FixedZone zone) {
            return this;
        }

        public Builder recorder(FileRecorder recorder, KeyGenerator keyGenerator) {
            this.recorder = recorder;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
