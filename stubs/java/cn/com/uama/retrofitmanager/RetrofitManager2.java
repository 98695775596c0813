// Stand-in for the uama retrofitmanager library's second manager; it serves the same API as RetrofitManager.
package cn.com.uama.retrofitmanager;

public final class RetrofitManager2 {

    private RetrofitManager2() {
    }

    public static <T> T createService(Class<T> service) {
        return RetrofitManager.createService(service);
    }
}
