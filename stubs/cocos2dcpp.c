/*
 * Stand-in for the native game library cocos2dcpp (the cocos2d-x game is not rebuilt).
 * It only keeps the status code and the data int that GameThread's natives set and read;
 * the game raises a code through GameThread.SetFunction(code).
 */
#include <jni.h>

static volatile jint s_nFunction = 0;
static volatile jint s_nData = 0;

JNIEXPORT jint JNICALL Java_com_gallalor_Invitation_GameThread_CallFunction(JNIEnv *env, jclass clazz)
{
    return s_nFunction;
}

JNIEXPORT void JNICALL Java_com_gallalor_Invitation_GameThread_SetFunction(JNIEnv *env, jclass clazz, jint nFunction)
{
    s_nFunction = nFunction;
}

JNIEXPORT jint JNICALL Java_com_gallalor_Invitation_GameThread_GetDataFromJava(JNIEnv *env, jclass clazz)
{
    return s_nData;
}

JNIEXPORT void JNICALL Java_com_gallalor_Invitation_GameThread_SetDataFromJava(JNIEnv *env, jclass clazz, jint nData)
{
    s_nData = nData;
}
