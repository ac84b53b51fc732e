/*
 * Holds a single shared DigestHashFunction instance built for the SHA-256 digest algorithm.
 */
package unnamed;

public abstract class HashFunctions {

    public static final DigestHashFunction SHA256 = new DigestHashFunction("SHA-256", "Hashing.sha256()");

}
