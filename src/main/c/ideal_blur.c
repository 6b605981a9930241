/*
 * ideal_blur: stack blur of an android.graphics.Bitmap, in place.
 * The pixels are read and written through the Bitmap's own Java methods (getPixels/setPixels),
 * so the same code runs on a device and on a desktop JVM.
 */
#include <jni.h>
#include <stdlib.h>

/*
 * Blurs one line of n values, read from src and written to dst with the given stride. Each
 * output is the mean of its neighbours up to radius away, weighted radius + 1 - distance (the
 * "stack"); outside the line the end values repeat. Running sums make it O(n) for any radius.
 */
static void blur_line(const int *src, int *dst, int n, int stride, int radius)
{
    long long sum = 0, sum_out = 0, sum_in = 0;
    long long div = (long long) (radius + 1) * (radius + 1);
    int i, k;

#define AT(idx) src[(long) ((idx) < 0 ? 0 : (idx) >= n ? n - 1 : (idx)) * stride]
    for (k = -radius; k <= radius; k++)
        sum += (long long) (radius + 1 - abs(k)) * AT(k);
    /* sum_out: the centre and radius values before it; sum_in: radius + 1 values after it */
    for (k = -radius; k <= 0; k++)
        sum_out += AT(k);
    for (k = 1; k <= radius + 1; k++)
        sum_in += AT(k);
    for (i = 0; i < n; i++) {
        dst[(long) i * stride] = (int) ((sum + div / 2) / div);
        sum += sum_in - sum_out;
        sum_out += AT(i + 1) - AT(i - radius);
        sum_in += AT(i + radius + 2) - AT(i + 1);
    }
#undef AT
}

static void stack_blur(jint *pixels, int w, int h, int radius)
{
    int *plane = malloc(sizeof(int) * w * h);
    int *tmp = malloc(sizeof(int) * w * h);
    int c, x, y, i;

    for (c = 0; c < 32; c += 8) {
        for (i = 0; i < w * h; i++)
            plane[i] = ((unsigned int) pixels[i] >> c) & 0xff;
        for (y = 0; y < h; y++)
            blur_line(plane + (long) y * w, tmp + (long) y * w, w, 1, radius);
        for (x = 0; x < w; x++)
            blur_line(tmp + x, plane + x, h, w, radius);
        for (i = 0; i < w * h; i++)
            pixels[i] = (jint) (((unsigned int) pixels[i] & ~(0xffu << c)) | ((unsigned int) plane[i] << c));
    }
    free(plane);
    free(tmp);
}

JNIEXPORT void JNICALL
Java_com_talrorel_photocollageframes_other_blur_StackNative_blurBitmap(JNIEnv *env, jclass clazz, jobject bitmap, jint radius)
{
    jclass bitmapClass = (*env)->GetObjectClass(env, bitmap);
    jmethodID getWidth = (*env)->GetMethodID(env, bitmapClass, "getWidth", "()I");
    jmethodID getHeight = (*env)->GetMethodID(env, bitmapClass, "getHeight", "()I");
    jmethodID getPixels = (*env)->GetMethodID(env, bitmapClass, "getPixels", "([IIIIIII)V");
    jmethodID setPixels = (*env)->GetMethodID(env, bitmapClass, "setPixels", "([IIIIIII)V");
    jint w = (*env)->CallIntMethod(env, bitmap, getWidth);
    jint h = (*env)->CallIntMethod(env, bitmap, getHeight);
    jintArray array;
    jint *pixels;

    if (radius < 1 || w <= 0 || h <= 0)
        return;
    array = (*env)->NewIntArray(env, w * h);
    (*env)->CallVoidMethod(env, bitmap, getPixels, array, 0, w, 0, 0, w, h);
    if ((*env)->ExceptionCheck(env))
        return;
    pixels = (*env)->GetIntArrayElements(env, array, NULL);
    stack_blur(pixels, w, h, radius);
    (*env)->ReleaseIntArrayElements(env, array, pixels, 0);
    /* An immutable bitmap makes setPixels throw; the exception reaches the Java caller */
    (*env)->CallVoidMethod(env, bitmap, setPixels, array, 0, w, 0, 0, w, h);
    (*env)->DeleteLocalRef(env, array);
    (*env)->DeleteLocalRef(env, bitmapClass);
}
