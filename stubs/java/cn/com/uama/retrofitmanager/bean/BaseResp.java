// Stand-in for the uama retrofitmanager library's base API response: status ("100" = success), msg and msgCode.
package cn.com.uama.retrofitmanager.bean;

public class BaseResp {
    private String status;
    private String msg;
    private String msgCode;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgCode() {
        return msgCode;
    }
}
