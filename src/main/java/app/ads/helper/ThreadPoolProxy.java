/*
 * Runs submitted tasks one at a time, in submission order, on a lazily created single-thread
 * executor.
 */
package app.ads.helper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public  class ThreadPoolProxy
{

    private ExecutorService executor;
    public ThreadPoolProxy(int core, int max, long alive)
    {
    }

    public synchronized void execute(Runnable run)
    {
        if(run==null)return ;
        // A shut-down executor is replaced, so later tasks still run.
        if(executor==null||executor.isShutdown()){
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(run);
    }
}
