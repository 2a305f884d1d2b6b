/*
 * Plain data holder for one question, its options and answer slot.
 */
package com.torrinia.mathgames20;

 public class Problem
{
    public int id;
    public int op1;
    public int op2;
    public int answerIndex;
    public String[] options = new String[4];
    public String question;
}
