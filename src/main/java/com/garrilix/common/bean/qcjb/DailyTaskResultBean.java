package com.garrilix.common.bean.qcjb;

/**
 * The daily task results; Result.zqrwtx is the withdraw task with its progress.
 */
public class DailyTaskResultBean {

    public static class Result {
        private Task zqrwtx;

        public Task getZqrwtx() {
            return zqrwtx;
        }

        public static class Task {
            private int finish_num;
            private int need_num;
            private boolean is_tx;

            public int getFinish_num() {
                return finish_num;
            }

            public int getNeed_num() {
                return need_num;
            }

            /** Whether the task's cash has been withdrawn. */
            public boolean is_tx() {
                return is_tx;
            }
        }
    }
}
