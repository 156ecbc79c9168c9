/*
 * Lazily creates one ThreadPoolProxy and hands every caller that same instance; the lock keeps
 * concurrent first calls from creating two.
 */
package app.ads.helper;

public class ThreadPoolManager
{
    private static Object lock = new Object();

    private static ThreadPoolProxy threadPool;

    public static ThreadPoolProxy getThreadProxyPool()
    {
        synchronized (lock)
        {
            if (threadPool == null)
            {

                threadPool = new ThreadPoolProxy(5, 10, 3L);
            }
            return threadPool;
        }
    }
}
