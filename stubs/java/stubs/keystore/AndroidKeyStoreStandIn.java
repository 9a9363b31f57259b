// Stand-in for the device's Android key store ("AndroidKeyStore" JCA provider), kept in memory, for
// running the app under Robolectric, which has no such provider. It offers only what
// androidx.security.crypto (MasterKey, EncryptedSharedPreferences) and Tink's AndroidKeysetManager
// call: a KeyStore "AndroidKeyStore" holding secret keys by alias, and a KeyGenerator "AES" that takes
// a KeyGenParameterSpec and stores a real JDK AES key under its alias. Keys live as long as the JVM;
// nothing is written to disk. The host installs it as the platform does on a device, before the app
// starts: the JVM setting -Djava.security.properties=stubs/keystore.security names it.
package stubs.keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

public final class AndroidKeyStoreStandIn extends Provider {
  public static final String NAME = "AndroidKeyStore";

  private record Stored(SecretKey key, Date created) {}

  /** The keys by alias, shared by every KeyStore and KeyGenerator of this provider. */
  private static final Map<String, Stored> KEYS = Collections.synchronizedMap(new LinkedHashMap<>());

  public AndroidKeyStoreStandIn() {
    super(NAME, "1.0", "In-memory stand-in for the Android key store (Robolectric)");
    putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
      @Override public Object newInstance(Object param) { return new Store(); }
    });
    // Only the AES key generator is offered. The device provider also has HMAC key generators and
    // key-pair generators, which fail here with NoSuchAlgorithmException.
    putService(new Service(this, "KeyGenerator", "AES", AesGenerator.class.getName(), null, null) {
      @Override public Object newInstance(Object param) { return new AesGenerator(); }
    });
  }

  /**
   * KeyGenerator "AES": init(KeyGenParameterSpec), then generateKey() stores the key under the spec's
   * alias. The spec is read by reflection, as each Robolectric sandbox loads its own copy of the class.
   */
  public static final class AesGenerator extends KeyGeneratorSpi {
    private String alias;
    private int keySize;

    @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidAlgorithmParameterException {
      if (params == null || !params.getClass().getName().equals("android.security.keystore.KeyGenParameterSpec")) {
        throw new InvalidAlgorithmParameterException("AndroidKeyStore AES needs a KeyGenParameterSpec");
      }
      try {
        // Only the alias and size are read. Purposes, block modes, paddings and
        // user-authentication settings are ignored, so the key works in any mode, whereas the
        // device key store enforces them.
        alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
        keySize = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
      } catch (ReflectiveOperationException e) {
        throw new InvalidAlgorithmParameterException(e);
      }
    }

    @Override protected void engineInit(SecureRandom random) {
      throw new IllegalStateException("AndroidKeyStore AES needs a KeyGenParameterSpec");
    }

    @Override protected void engineInit(int keySize, SecureRandom random) {
      throw new IllegalStateException("AndroidKeyStore AES needs a KeyGenParameterSpec");
    }

    @Override protected SecretKey engineGenerateKey() {
      if (alias == null) throw new IllegalStateException("not initialised with a KeyGenParameterSpec");
      // A spec without a size gives 256-bit keys here, whereas the device's AES generator defaults
      // to 128 bits.
      int size = keySize > 0 ? keySize : 256;
      try {
        KeyGenerator jdk = KeyGenerator.getInstance("AES");
        jdk.init(size);
        // This is an ordinary JDK key, so getEncoded() gives its raw bytes, unlike device
        // key-store keys, which give null.
        SecretKey key = jdk.generateKey();
        KEYS.put(alias, new Stored(key, new Date()));
        return key;
      } catch (NoSuchAlgorithmException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /** KeyStore "AndroidKeyStore": secret-key entries only, no certificates, nothing to load or store. */
  public static final class Store extends KeyStoreSpi {
    @Override public void engineLoad(InputStream stream, char[] password) {
      if (stream != null) throw new IllegalArgumentException("AndroidKeyStore loads from no stream");
    }

    @Override public void engineStore(OutputStream stream, char[] password) {
      throw new UnsupportedOperationException("AndroidKeyStore cannot be stored");
    }

    @Override public Key engineGetKey(String alias, char[] password) {
      Stored s = KEYS.get(alias);
      return s == null ? null : s.key();
    }

    @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
      Stored s = KEYS.get(alias);
      return s == null ? null : new KeyStore.SecretKeyEntry(s.key());
    }

    @Override public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter protection)
        throws KeyStoreException {
      if (!(entry instanceof KeyStore.SecretKeyEntry)) throw new KeyStoreException("only secret keys are held");
      // The protection parameter is ignored, whereas the device key store rejects a secret key
      // imported without a KeyProtection.
      KEYS.put(alias, new Stored(((KeyStore.SecretKeyEntry) entry).getSecretKey(), new Date()));
    }

    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
        throws KeyStoreException {
      if (!(key instanceof SecretKey)) throw new KeyStoreException("only secret keys are held");
      KEYS.put(alias, new Stored((SecretKey) key, new Date()));
    }

    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
      throw new KeyStoreException("encoded keys are not supported");
    }

    @Override public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
      throw new KeyStoreException("certificates are not supported");
    }

    @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }

    @Override public Enumeration<String> engineAliases() {
      synchronized (KEYS) {
        return Collections.enumeration(new java.util.ArrayList<>(KEYS.keySet()));
      }
    }

    @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }

    @Override public int engineSize() { return KEYS.size(); }

    @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }

    @Override public boolean engineIsCertificateEntry(String alias) { return false; }

    @Override public Date engineGetCreationDate(String alias) {
      Stored s = KEYS.get(alias);
      return s == null ? null : s.created();
    }

    @Override public Certificate engineGetCertificate(String alias) { return null; }

    @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }

    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
  }
}
