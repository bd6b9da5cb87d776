/*
 * Declares an empty package-private class with no members.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil;

class EmptyStub {

}
