/*
 * Prints debug messages to standard output with a fixed prefix.
 */
package com.fenriza.randomvideochat;

public class Loger_Data1 {

    public static void print(String msg){
        System.out.println(">>>_"+msg);
    }
}
