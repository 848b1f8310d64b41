/*
 * Connects the views of the activity_scratch layout to typed fields so callers can reach them
 * without their own findViewById calls. Either inflate method builds the layout and hands its root
 * to bind. bind looks up every required ID in a fixed order and passes the results to the private
 * constructor, which copies some of them into public final fields. A lookup that returns null
 * stops bind with a NullPointerException naming that ID, so a ScratchBinding exists only when
 * every view was found. Once built, the fields never change and all point into the one tree
 * returned by getRoot.
 */
package com.daltatro.math.games.kids.learning.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cooltechworks.views.ScratchImageView;
import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

public final class ScratchBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout; it is private, and getRoot is its
   * only reader.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gifts;

  @NonNull
  public final ImageView handWave;

  @NonNull
  public final ImageView letterA;

  @NonNull
  public final ImageView letterB;

  @NonNull
  public final ImageView letterC;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final ImageView letterD;

  @NonNull
  public final ImageView letterE;

  @NonNull
  public final ImageView letterF;

  @NonNull
  public final ImageView letterG;

  @NonNull
  public final ImageView letterH;

  @NonNull
  public final ImageView hint;

  @NonNull
  public final ImageView letterI;

  @NonNull
  public final ImageView letterJ;

  @NonNull
  public final ImageView letterK;

  @NonNull
  public final ImageView letterL;

  @NonNull
  public final ImageView letterM;

  @NonNull
  public final ImageView letterN;

  @NonNull
  public final ImageView letterO;

  @NonNull
  public final ImageView letterP;

  @NonNull
  public final ImageView letterQ;

  @NonNull
  public final ImageView letterR;

  @NonNull
  public final ImageView letterS;

  @NonNull
  public final ScratchImageView scratchImage;

  @NonNull
  public final ImageView letterT;

  @NonNull
  public final ImageView letterU;

  @NonNull
  public final ImageView undo;

  @NonNull
  public final ImageView letterV;

  @NonNull
  public final ImageView voice;

  @NonNull
  public final ImageView letterW;

  @NonNull
  public final ImageView letterX;

  @NonNull
  public final ImageView letterY;

  @NonNull
  public final ImageView letterZ;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final ImageView weldone;

  /**
   * Argument order must match the call in bind exactly, because most arguments share the ImageView
   * type and a swap would still compile while binding the wrong view to a field.
   */
  private ScratchBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adVieww,
      @NonNull ImageView ansBg, @NonNull ImageView gifts, @NonNull ImageView handWave,
      @NonNull ImageView ivA, @NonNull ImageView ivB, @NonNull ImageView ivC,
      @NonNull ImageView ivCross, @NonNull ImageView ivD, @NonNull ImageView ivE,
      @NonNull ImageView ivF, @NonNull ImageView ivG, @NonNull ImageView ivH,
      @NonNull ImageView ivHint, @NonNull ImageView ivI, @NonNull ImageView ivJ,
      @NonNull ImageView ivK, @NonNull ImageView ivL, @NonNull ImageView ivM,
      @NonNull ImageView ivN, @NonNull ImageView ivO, @NonNull ImageView ivP,
      @NonNull ImageView ivQ, @NonNull ImageView ivR, @NonNull ImageView ivS,
      @NonNull ScratchImageView ivScratch, @NonNull ImageView ivT, @NonNull ImageView ivU,
      @NonNull ImageView ivUndo, @NonNull ImageView ivV, @NonNull ImageView ivVoice,
      @NonNull ImageView ivW, @NonNull ImageView ivX, @NonNull ImageView ivY,
      @NonNull ImageView ivZ, @NonNull ConstraintLayout mainPaletteLinearLayout,
      @NonNull ImageView scratchBg, @NonNull TextView tvAnswer, @NonNull ImageView weldone) {
    this.rootView = rootView;
    this.gifts = gifts;
    this.handWave = handWave;
    // Parameters follow layout IDs but fields use other names: iv_a becomes letterA, iv_cross
    // becomes cross and iv_hint becomes hint, so renaming one side leaves the other unchanged.
    this.letterA = ivA;
    this.letterB = ivB;
    this.letterC = ivC;
    this.cross = ivCross;
    this.letterD = ivD;
    this.letterE = ivE;
    this.letterF = ivF;
    this.letterG = ivG;
    this.letterH = ivH;
    this.hint = ivHint;
    this.letterI = ivI;
    this.letterJ = ivJ;
    this.letterK = ivK;
    this.letterL = ivL;
    this.letterM = ivM;
    this.letterN = ivN;
    this.letterO = ivO;
    this.letterP = ivP;
    this.letterQ = ivQ;
    this.letterR = ivR;
    this.letterS = ivS;
    this.scratchImage = ivScratch;
    this.letterT = ivT;
    this.letterU = ivU;
    this.undo = ivUndo;
    this.letterV = ivV;
    this.voice = ivVoice;
    this.letterW = ivW;
    this.letterX = ivX;
    this.letterY = ivY;
    this.letterZ = ivZ;
    this.answerText = tvAnswer;
    this.weldone = weldone;
  }

  /**
   * Returns the same object that was passed to bind, so it is the freshly inflated layout when the
   * binding came from inflate.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for, so layout_
   * attributes on the root element of activity_scratch are not applied.
   */
  @NonNull
  public static ScratchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so the root gets layout parameters suited to that container, and always
   * inflates with attach set to false, because attaching there would return the parent and bind
   * would then search from it. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ScratchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scratch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break out of the labelled block it names the
    // view that was not found; any break skips the return, so the constructor runs only when all
    // lookups succeed.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, and the first missing one ends the search;
      // if iv_b and iv_hint are both absent, the error names only iv_b.
      id = R.id.adVieww;
      // findViewById matches the root itself or any descendant, so each view may sit anywhere
      // inside this tree.
      AdView adVieww = rootView.findViewById(id);
      if (adVieww == null) {
        break missingId;
      }

      id = R.id.ans_bg;
      ImageView ansBg = rootView.findViewById(id);
      if (ansBg == null) {
        break missingId;
      }

      id = R.id.gifts;
      ImageView gifts = rootView.findViewById(id);
      if (gifts == null) {
        break missingId;
      }

      id = R.id.hand_wave;
      ImageView handWave = rootView.findViewById(id);
      if (handWave == null) {
        break missingId;
      }

      id = R.id.iv_a;
      ImageView ivA = rootView.findViewById(id);
      if (ivA == null) {
        break missingId;
      }

      id = R.id.iv_b;
      ImageView ivB = rootView.findViewById(id);
      if (ivB == null) {
        break missingId;
      }

      id = R.id.iv_c;
      ImageView ivC = rootView.findViewById(id);
      if (ivC == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      ImageView ivCross = rootView.findViewById(id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.iv_d;
      ImageView ivD = rootView.findViewById(id);
      if (ivD == null) {
        break missingId;
      }

      id = R.id.iv_e;
      ImageView ivE = rootView.findViewById(id);
      if (ivE == null) {
        break missingId;
      }

      id = R.id.iv_f;
      ImageView ivF = rootView.findViewById(id);
      if (ivF == null) {
        break missingId;
      }

      id = R.id.iv_g;
      ImageView ivG = rootView.findViewById(id);
      if (ivG == null) {
        break missingId;
      }

      id = R.id.iv_h;
      ImageView ivH = rootView.findViewById(id);
      if (ivH == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_i;
      ImageView ivI = rootView.findViewById(id);
      if (ivI == null) {
        break missingId;
      }

      id = R.id.iv_j;
      ImageView ivJ = rootView.findViewById(id);
      if (ivJ == null) {
        break missingId;
      }

      id = R.id.iv_k;
      ImageView ivK = rootView.findViewById(id);
      if (ivK == null) {
        break missingId;
      }

      id = R.id.iv_l;
      ImageView ivL = rootView.findViewById(id);
      if (ivL == null) {
        break missingId;
      }

      id = R.id.iv_m;
      ImageView ivM = rootView.findViewById(id);
      if (ivM == null) {
        break missingId;
      }

      id = R.id.iv_n;
      ImageView ivN = rootView.findViewById(id);
      if (ivN == null) {
        break missingId;
      }

      id = R.id.iv_o;
      ImageView ivO = rootView.findViewById(id);
      if (ivO == null) {
        break missingId;
      }

      id = R.id.iv_p;
      ImageView ivP = rootView.findViewById(id);
      if (ivP == null) {
        break missingId;
      }

      id = R.id.iv_q;
      ImageView ivQ = rootView.findViewById(id);
      if (ivQ == null) {
        break missingId;
      }

      id = R.id.iv_r;
      ImageView ivR = rootView.findViewById(id);
      if (ivR == null) {
        break missingId;
      }

      id = R.id.iv_s;
      ImageView ivS = rootView.findViewById(id);
      if (ivS == null) {
        break missingId;
      }

      // The assignment casts the generic result to ScratchImageView, so a view with this ID of
      // another class fails with ClassCastException here rather than with the missing-ID error.
      id = R.id.iv_scratch;
      ScratchImageView ivScratch = rootView.findViewById(id);
      if (ivScratch == null) {
        break missingId;
      }

      id = R.id.iv_t;
      ImageView ivT = rootView.findViewById(id);
      if (ivT == null) {
        break missingId;
      }

      id = R.id.iv_u;
      ImageView ivU = rootView.findViewById(id);
      if (ivU == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageView ivUndo = rootView.findViewById(id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.iv_v;
      ImageView ivV = rootView.findViewById(id);
      if (ivV == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_w;
      ImageView ivW = rootView.findViewById(id);
      if (ivW == null) {
        break missingId;
      }

      id = R.id.iv_x;
      ImageView ivX = rootView.findViewById(id);
      if (ivX == null) {
        break missingId;
      }

      id = R.id.iv_y;
      ImageView ivY = rootView.findViewById(id);
      if (ivY == null) {
        break missingId;
      }

      id = R.id.iv_z;
      ImageView ivZ = rootView.findViewById(id);
      if (ivZ == null) {
        break missingId;
      }

      // adVieww, ansBg, mainPaletteLinearLayout and scratchBg are required like the rest even
      // though no public field holds them; removing any of them from the layout makes bind throw.
      id = R.id.main_palette_linear_layout;
      ConstraintLayout mainPaletteLinearLayout = rootView.findViewById(id);
      if (mainPaletteLinearLayout == null) {
        break missingId;
      }

      id = R.id.scratch_bg;
      ImageView scratchBg = rootView.findViewById(id);
      if (scratchBg == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.weldone;
      ImageView weldone = rootView.findViewById(id);
      if (weldone == null) {
        break missingId;
      }

      // The root is cast without a check, so a tree whose root is not a ConstraintLayout throws
      // ClassCastException here, after every lookup has already passed.
      return new ScratchBinding((ConstraintLayout) rootView, adVieww, ansBg, gifts, handWave,
          ivA, ivB, ivC, ivCross, ivD, ivE, ivF, ivG, ivH, ivHint, ivI, ivJ, ivK, ivL, ivM, ivN,
          ivO, ivP, ivQ, ivR, ivS, ivScratch, ivT, ivU, ivUndo, ivV, ivVoice, ivW, ivX, ivY, ivZ,
          mainPaletteLinearLayout, scratchBg, tvAnswer, weldone);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, so the message shows an entry such as iv_b rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
