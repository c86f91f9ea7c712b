/*
 * Builds SM2 domain parameters from the sm2p256v1 curve once, inside a lazily created singleton.
 * Those parameters are used to encode public-key points and to sign. Keys come from the public
 * keyPairGenerator, which is seeded with SecureRandom. sign takes the raw private scalar and
 * returns a hex signature, or null if signing fails.
 */
package bus.suining.systech.com.gj.util;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * 国密 SM2（sm2p256v1 曲线）：生成乘车码密钥对并签名
 */
public class SM2Util {
    private static SM2Util instance;
    /**
     * Curve, base point G, order N and cofactor H, shared by key generation, point encoding and
     * signing.
     */
    private final ECDomainParameters domainParameters;
    public final ECKeyPairGenerator keyPairGenerator;

    private SM2Util() {
        X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
        domainParameters = new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN(), curve.getH());
        keyPairGenerator = new ECKeyPairGenerator();
        // Initialised once, so each generateKeyPair call on this generator yields a fresh random
        // pair on the same curve.
        keyPairGenerator.init(new ECKeyGenerationParameters(domainParameters, new SecureRandom()));
    }

    public static synchronized SM2Util getInstance() {
        if (instance == null) {
            instance = new SM2Util();
        }
        return instance;
    }

    /**
     * 公钥坐标转为未压缩格式 04||X||Y（65 字节）
     */
    public static byte[] publicKeyBytes(BigInteger x, BigInteger y) {
        return getInstance().domainParameters.getCurve().createPoint(x, y).getEncoded(false);
    }

    /**
     * 用私钥对数据签名，返回 r||s 的十六进制串（签名用的公钥由私钥推出，与 publicKey 相同）
     */
    public String sign(byte[] data, byte[] publicKey, byte[] privateKey) {
        // PlainDSAEncoding returns r and s as fixed 32-byte halves, so the signature is 64 bytes,
        // or 128 hex characters.
        SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE);
        // new BigInteger(1, ...) reads the key bytes as an unsigned big-endian number, so a first
        // byte of 0x80 or more stays positive. A fresh SecureRandom supplies the per-signature
        // nonce, so signing the same data twice gives different signatures.
        signer.init(true, new ParametersWithRandom(
                new ECPrivateKeyParameters(new BigInteger(1, privateKey), domainParameters), new SecureRandom()));
        signer.update(data, 0, data.length);
        try {
            return HexUtil.bytesToHex(signer.generateSignature());
        } catch (CryptoException e) {
            // Callers receive null when generateSignature fails and must check for it.
            return null;
        }
    }
}
