/*
 * Supplies multiple-choice addition problems for a quiz, drawn from three hard-coded sets of
 * fifteen. GetProblem rebuilds the chosen set into the shared problems list on every call and
 * picks the entry at the given position. It turns that entry into a new Problem holding the
 * question text, four option strings and the slot of the correct sum. The static selectSet is
 * re-rolled only when index 0 is asked for, so a quiz should start at index 0 and keep the same
 * set for later indexes; before any index 0 call it stays at 1.
 */
package com.torrinia.mathgames20;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Addition {

    public int totalProblems;
    /**
     * Each SetN call appends its fifteen entries to this list. GetProblem clears it first, so
     * positions 0 to 14 come from the set just loaded.
     */
    List<Problem> problems = new ArrayList<>();
    /**
     * Static, so every Addition instance shares it. GetProblem sets it only when index is 0, and
     * later calls with other indexes reuse that choice.
     */
    static int selectSet=1;

    /**
     * Appends fifteen entries with ids 0 to 14 to the shared list and returns that same list, not
     * a copy. Each entry writes option slots 0 to 3 as plain strings; GetProblem later overwrites
     * one random slot with the real sum, so the stored correct sum need not appear among these
     * four.
     */
    public List<Problem> Set1(){
        Problem p0 = new Problem();
        p0.id=0;p0.op1 = 7; p0.op2 = 3;
        p0.options[0]="8";p0.options[1]="12";p0.options[2]="13";p0.options[3]="14";
        problems.add(p0);

        Problem p1 = new Problem();
        p1.id=1;p1.op1 = 5; p1.op2 = 6;
        p1.options[0] = "9"; p1.options[1] = "13"; p1.options[2] = "15"; p1.options[3] = "17";
        problems.add(p1);

        Problem p2 = new Problem();
        p2.id=2;p2.op1 = 8; p2.op2 = 9;
        p2.options[0] = "15"; p2.options[1] = "18"; p2.options[2] = "16"; p2.options[3] = "19";
        problems.add(p2);

        Problem p3 = new Problem();
        p3.id=3;p3.op1 = 11; p3.op2 = 13;
        p3.options[0] = "21"; p3.options[1] = "34"; p3.options[2] = "22"; p3.options[3] = "25";
        problems.add(p3);

        Problem p4 = new Problem();
        p4.id=4;p4.op1 = 14; p4.op2 = 15;
        p4.options[0] = "27"; p4.options[1] = "39"; p4.options[2] = "31"; p4.options[3] = "28";
        problems.add(p4);

        Problem p5 = new Problem();
        p5.id=5;p5.op1 = 19; p5.op2 = 12;
        p5.options[0] = "30"; p5.options[1] = "32"; p5.options[2] = "42"; p5.options[3] = "41";
        problems.add(p5);

        Problem p6 = new Problem();
        p6.id=6;p6.op1 = 23; p6.op2 = 15;
        p6.options[0] = "28"; p6.options[1] = "36"; p6.options[2] = "42"; p6.options[3] = "48";
        problems.add(p6);

        Problem p7 = new Problem();
        p7.id=7;p7.op1 = 17; p7.op2 = 28;
        p7.options[0] = "41"; p7.options[1] = "43"; p7.options[2] = "55"; p7.options[3] = "53";
        problems.add(p7);

        Problem p8 = new Problem();
        p8.id=8;p8.op1 = 29; p8.op2 = 13;
        p8.options[0] = "41"; p8.options[1] = "43"; p8.options[2] = "52"; p8.options[3] = "45";
        problems.add(p8);

        Problem p9 = new Problem();
        p9.id=9;p9.op1 = 26; p9.op2 = 22;
        p9.options[0] = "46"; p9.options[1] = "58"; p9.options[2] = "49"; p9.options[3] = "44";
        problems.add(p9);

        Problem p10 = new Problem();
        p10.id=10;p10.op1 = 46; p10.op2 = 27;
        p10.options[0] = "67"; p10.options[1] = "53"; p10.options[2] = "83"; p10.options[3] = "77";
        problems.add(p10);

        Problem p11 = new Problem();
        p11.id=11;p11.op1 = 53; p11.op2 = 34;
        p11.options[0] = "77"; p11.options[1] = "65"; p11.options[2] = "94"; p11.options[3] = "84";
        problems.add(p11);

        Problem p12 = new Problem();
        p12.id=12;p12.op1 = 42; p12.op2 = 19;
        p12.options[0] = "63"; p12.options[1] = "65"; p12.options[2] = "71"; p12.options[3] = "59";
        problems.add(p12);

        Problem p13 = new Problem();
        p13.id=13;p13.op1 = 54; p13.op2 = 38;
        p13.options[0] = "82"; p13.options[1] = "88"; p13.options[2] = "94"; p13.options[3] = "85";
        problems.add(p13);

        Problem p14 = new Problem();
        p14.id=14;p14.op1 = 59; p14.op2 = 29;
        p14.options[0] = "78"; p14.options[1] = "68"; p14.options[2] = "92"; p14.options[3] = "86";
        problems.add(p14);

        return problems;
    }

    /**
     * Builds the second set in the same way as Set1: fifteen entries with ids 0 to 14, appended to
     * the shared list, which is then returned.
     */
    public List<Problem> Set2(){
        Problem p0 = new Problem();
        p0.id=0;p0.op1 = 8; p0.op2 = 4;
        p0.options[0] = "10"; p0.options[1] = "14"; p0.options[2] = "16"; p0.options[3] = "15";
        problems.add(p0);


        Problem p1 = new Problem();
        p1.id=1;p1.op1 = 5; p1.op2 = 9;
        p1.options[0] = "9"; p1.options[1] = "13"; p1.options[2] = "15"; p1.options[3] = "17";
        problems.add(p1);

        Problem p2 = new Problem();
        p2.id=2;p2.op1 = 12; p2.op2 = 9;
        p2.options[0] = "20"; p2.options[1] = "18"; p2.options[2] = "22"; p2.options[3] = "23";
        problems.add(p2);

        Problem p3 = new Problem();
        p3.id=3;p3.op1 = 15; p3.op2 = 13;
        p3.options[0] = "26"; p3.options[1] = "24"; p3.options[2] = "38"; p3.options[3] = "29";
        problems.add(p3);

        Problem p4 = new Problem();
        p4.id=4;p4.op1 = 16; p4.op2 = 17;
        p4.options[0] = "31"; p4.options[1] = "35"; p4.options[2] = "37"; p4.options[3] = "43";
        problems.add(p4);

        Problem p5 = new Problem();
        p5.id=5;p5.op1 = 18; p5.op2 = 21;
        p5.options[0] = "29"; p5.options[1] = "38"; p5.options[2] = "49"; p5.options[3] = "45";
        problems.add(p5);

        Problem p6 = new Problem();
        p6.id=6;p6.op1 = 26; p6.op2 = 17;
        p6.options[0] = "33"; p6.options[1] = "46"; p6.options[2] = "53"; p6.options[3] = "41";
        problems.add(p6);

        Problem p7 = new Problem();
        p7.id=7;p7.op1 = 15; p7.op2 = 26;
        p7.options[0] = "39"; p7.options[1] = "43"; p7.options[2] = "31"; p7.options[3] = "51";
        problems.add(p7);

        Problem p8 = new Problem();
        p8.id=8;p8.op1 = 29; p8.op2 = 15;
        p8.options[0] = "43"; p8.options[1] = "45"; p8.options[2] = "34"; p8.options[3] = "54";
        problems.add(p8);

        Problem p9 = new Problem();
        p9.id=9;p9.op1 = 28; p9.op2 = 24;
        p9.options[0] = "42"; p9.options[1] = "62"; p9.options[2] = "49"; p9.options[3] = "54";
        problems.add(p9);

        Problem p10 = new Problem();
        p10.id=10;p10.op1 = 48; p10.op2 = 29;
        p10.options[0] = "67"; p10.options[1] = "57"; p10.options[2] = "73"; p10.options[3] = "79";
        problems.add(p10);

        Problem p11 = new Problem();
        p11.id=11;p11.op1 = 57; p11.op2 = 34;
        p11.options[0] = "81"; p11.options[1] = "85"; p11.options[2] = "94"; p11.options[3] = "89";
        problems.add(p11);

        Problem p12 = new Problem();
        p12.id=12;p12.op1 = 43; p12.op2 = 21;
        p12.options[0] = "63"; p12.options[1] = "65"; p12.options[2] = "66"; p12.options[3] = "59";
        problems.add(p12);

        Problem p13 = new Problem();
        p13.id=13;p13.op1 = 57; p13.op2 = 38;
        p13.options[0] = "82"; p13.options[1] = "85"; p13.options[2] = "94"; p13.options[3] = "85";
        problems.add(p13);

        Problem p14 = new Problem();
        p14.id=14;p14.op1 = 61; p14.op2 = 28;
        p14.options[0] = "88"; p14.options[1] = "99"; p14.options[2] = "79"; p14.options[3] = "91";
        problems.add(p14);

        return problems;
    }

    /**
     * Builds the third set in the same layout as Set1 and Set2, so index n gives an entry of the
     * same position and id in all three sets.
     */
    public List<Problem> Set3(){
        Problem p0 = new Problem();
        p0.id=0;p0.op1 = 9; p0.op2 = 5;
        p0.options[0] = "13"; p0.options[1] = "15"; p0.options[2] = "16"; p0.options[3] = "17";
        problems.add(p0);

        Problem p1 = new Problem();
        p1.id=1;p1.op1 = 7; p1.op2 = 11;
        p1.options[0] = "28"; p1.options[1] = "21"; p1.options[2] = "15"; p1.options[3] = "17";
        problems.add(p1);

        Problem p2 = new Problem();
        p2.id=2;p2.op1 = 14; p2.op2 = 9;
        p2.options[0] = "20"; p2.options[1] = "27"; p2.options[2] = "22"; p2.options[3] = "24";
        problems.add(p2);

        Problem p3 = new Problem();
        p3.id=3;p3.op1 = 17; p3.op2 = 15;
        p3.options[0] = "22"; p3.options[1] = "23"; p3.options[2] = "42"; p3.options[3] = "31";
        problems.add(p3);

        Problem p4 = new Problem();
        p4.id=4;p4.op1 = 18; p4.op2 = 19;
        p4.options[0] = "38"; p4.options[1] = "35"; p4.options[2] = "47"; p4.options[3] = "43";
        problems.add(p4);

        Problem p5 = new Problem();
        p5.id=5;p5.op1 = 23; p5.op2 = 23;
        p5.options[0] = "56"; p5.options[1] = "36"; p5.options[2] = "49"; p5.options[3] = "45";
        problems.add(p5);

        Problem p6 = new Problem();
        p6.id=6;p6.op1 = 26; p6.op2 = 17;
        p6.options[0] = "33"; p6.options[1] = "46"; p6.options[2] = "53"; p6.options[3] = "41";
        problems.add(p6);

        Problem p7 = new Problem();
        p7.id=7;p7.op1 = 18; p7.op2 = 27;
        p7.options[0] = "35"; p7.options[1] = "43"; p7.options[2] = "41"; p7.options[3] = "55";
        problems.add(p7);

        Problem p8 = new Problem();
        p8.id=8;p8.op1 = 31; p8.op2 = 17;
        p8.options[0] = "43"; p8.options[1] = "45"; p8.options[2] = "38"; p8.options[3] = "58";
        problems.add(p8);

        Problem p9 = new Problem();
        p9.id=9;p9.op1 = 29; p9.op2 = 26;
        p9.options[0] = "45"; p9.options[1] = "65"; p9.options[2] = "57"; p9.options[3] = "54";
        problems.add(p9);

        Problem p10 = new Problem();
        p10.id=10;p10.op1 = 51; p10.op2 = 31;
        p10.options[0] = "67"; p10.options[1] = "72"; p10.options[2] = "92"; p10.options[3] = "83";
        problems.add(p10);

        Problem p11 = new Problem();
        p11.id=11;p11.op1 = 58; p11.op2 = 37;
        p11.options[0] = "97"; p11.options[1] = "85"; p11.options[2] = "94"; p11.options[3] = "89";
        problems.add(p11);

        Problem p12 = new Problem();
        p12.id=12;p12.op1 = 45; p12.op2 = 23;
        p12.options[0] = "63"; p12.options[1] = "65"; p12.options[2] = "66"; p12.options[3] = "59";
        problems.add(p12);

        Problem p13 = new Problem();
        p13.id=13;p13.op1 = 59; p13.op2 = 36;
        p13.options[0] = "82"; p13.options[1] = "85"; p13.options[2] = "94"; p13.options[3] = "85";
        problems.add(p13);

        Problem p14 = new Problem();
        p14.id=14;p14.op1 = 63; p14.op2 = 29;
        p14.options[0] = "88"; p14.options[1] = "99"; p14.options[2] = "82"; p14.options[3] = "91";
        problems.add(p14);

        return problems;
    }


    /**
     * Builds one display-ready problem for position index in the current set. Set 1 entry 0 is 7 +
     * 3 with options 8, 12, 13, 14; if answerIndex comes out as 2, the result has question "7 +
     * 3", options 8, 12, 10, 14 and answerIndex 2.
     */
    public Problem GetProblem(int index)
    {
        // getRandomNumber(1,3) gives 1, 2 or 3 with equal chance, one per set.
        if(index == 0){ selectSet = getRandomNumber(1,3);}
        List<Problem> listProblem;
        // Without this clear, each SetN call would append to the previous call's entries, and
        // get(index) would keep returning the first set ever loaded.
        problems.clear();
        // Any value other than 2 or 3, including the initial 1, loads Set1.
        switch (selectSet){
            case 2 :
                listProblem = Set2();
                break;
            case 3 :
                listProblem = Set3();
                break;
            default :
                listProblem = Set1();
                break;
        }
        // Valid indexes are 0 to 14. A larger or negative index throws
        // IndexOutOfBoundsException.
        Problem temp =  listProblem.get(index);

        // A new object is returned, so callers that change it leave the set entries untouched.
        Problem p = new Problem();
        p.question = temp.op1 + " + " + temp.op2;
        // The options are copied, so the next line leaves temp's options as they are.
        p.options = temp.options.clone();
        // nextInt(4) + 0 gives 0 to 3, one of the four option slots; the distractor in that slot
        // is lost.
        p.answerIndex = getRandomNumber(0,3);
        // The sum is computed here from op1 and op2, so the option strings in the sets never have
        // to contain it.
        p.options[p.answerIndex] = String.valueOf(temp.op1 + temp.op2);

        return p;

    }
    /**
     * Returns a value from min to max, both inclusive: for (1,3), nextInt(3) gives 0 to 2, and
     * adding 1 gives 1 to 3.
     */
    private int getRandomNumber(int min,int max) {
        return (new Random()).nextInt((max - min) + 1) + min;
    }


}
