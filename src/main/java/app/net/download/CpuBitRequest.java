/*
 * Builds the request that reports a game's CPU bit value with its game id, package name and
 * version fields. Each setter writes one field of the inherited params object and returns this, so
 * calls can be chained.
 */
package app.net.download;

import request.ObjectRequest;

/**
 * @description cpu 位
 */
public class CpuBitRequest extends ObjectRequest<String> {

    /**
     * 32位
     */
    public static final int BIT_ONE = 1;
    /**
     * 64位
     */
    public static final int BIT_TWO = 2;

    /**
     * 未请求接口
     */
    public static final int BIT_THREE = 3;

    public CpuBitRequest setCpuBit(int bit) {
        // The int is stored as its decimal string, so BIT_TWO is sent as "2".
        params.cpuBit = String.valueOf(bit);
        return this;
    }

    public CpuBitRequest setGameId(String gameId) {
        params.gameId = gameId;
        return this;
    }

    public CpuBitRequest setPackageName(String packageName) {
        params.packageName = packageName;
        return this;
    }

    public CpuBitRequest setVersionCode(String versionCode) {
        params.versionCode = versionCode;
        return this;
    }

    public CpuBitRequest setVersionId(String versionId) {
        params.versionId = versionId;
        return this;
    }

    @Override
    public String getPath() {
        return "game/info/v1.7/cpu/bit";
    }

}
