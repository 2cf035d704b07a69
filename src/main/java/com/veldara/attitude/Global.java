/*
 * Holds app-wide state in public static fields that any class reads and writes directly, with no
 * accessors or synchronization. Values last as long as the process and go back to these
 * initializers when it starts again. Most quantities are kept as text, so readers must parse them.
 * Category and Design start null and must be set before code that uses them;
 * FullScreenViewActivity builds its pages from Design and indexes into it. Twenty-six arrays, one
 * per letter from a to z, hold words beginning with that letter in mixed case.
 */
package com.veldara.attitude;

import java.util.List;

/**
 * Every member is static, so an instance would hold no state of its own.
 */
public class Global
{
	/**
	 * Five fields share one declaration; the first four start with literal text, while user has no
	 * initializer and starts null.
	 */
	public static String mobile="5550100000", countque="25", userans="A",correct = "B",user;
	public static String countmasterque;
	public static String masterQuestion,masterAnsA,masterAnsB,masterAnsC,masterCorrect;
	public static String usermasterans;
	/**
	 * An id kept as text, so comparing it with a number needs Integer.parseInt first.
	 */
	public static String languageid = "5";
	public static String question,ansa,ansb,ansc, intGlCode, quizSkip, totalQuestions;
	/**
	 * A count held as text: Integer.parseInt("0") gives 0, and a null or empty value would throw
	 * NumberFormatException.
	 */
	public static String countFillQs = "0";
	public static String fillQuestion,fillCorrectAns,useranscountFillQs,fillUserAns;
	public static String TotalQuestionsStatistics,TotalCorrectAnswers,TotalWrongAnswers,TotalSkippedAnswers;
	
	public static String webMethodUrl="http://sms-service.example/SmsService.asmx/";	
	public static String totalAttempt="0";
	
	public static int totalSpinnerItems = 0;
	/**
	 * Starts as an empty string rather than null, so calling equals on it does not throw.
	 */
	public static String genderSelect = "";
	
	/**
	 * An int that is separate from vercode below; nothing here keeps the two in step.
	 */
	public static int verificationcode = 0;
	public static String vercode;
	
	public static String rechargeAmt = "";
	
	/**
	 * Decimal text: Double.parseDouble gives 10.5, while Integer.parseInt throws
	 * NumberFormatException.
	 */
	public static String amount = "10.5";
	
	public static String rechargeValue = "";
	public static int enteredAmt = 0;
	
	public static int rechargeEarnedAmt = 0;
	
	/**
	 * Differs from Balance below only in case; this one starts empty and Balance starts null, and
	 * writing one does not change the other.
	 */
	public static String balance = "";
	
	public static String registerMobileNo = "";
	
	public static String UserID = "";
		
	public static String Balance;
	
	/**
	 * Null until assigned, so a size() or loop call before then throws NullPointerException.
	 */
	public static List<CategoryAdapter> Category=null; 
	/**
	 * FullScreenViewActivity calls size() and get(index) on this list, so it must be set before
	 * that activity opens.
	 */
	public static List<DesignAdapter> Design=null; 	
	public static String CatID = "1";
	
	/**
	 * Matching is case-sensitive with equals: AFFECTIONATE and affectionate are both here and
	 * count as different entries, while equalsIgnoreCase treats them as one. The array has 43
	 * entries, indexes 0 to 42.
	 */
	public static String[] apos = { "ACTIVE", "ADORABLE", "AGELESS",
			"ABUNDANCE", "accountable", "ACCURATE", "ADAPTABILITY",
			"ADVENTURING", "AGILITY", "ALERTNESS", "AMBITION",
			"ANTICIPATION", "APPRECIATE", "APPRECIATIVE", "ASSERTIVENESS",
			"ATTENTIVENESS", "AUDACITY", "AWARENESS", "ATTRACTIVE",
			"AFFECTIONATE", "AMAZING", "AWESOME", "ASTONISHED", "ARDENT",
			"ADMIRABLE", "ALLURE", "Advantageous", "Astronomical",
			"Androgynous", "Auricular", "Agoraphobic", "Angelic", "Avaricious",
			"Acrimonious", "adaptable", "adventurous", "affable",
			"affectionate", "agreeable", "ambitious", "amiable", "amicable",
			"amusing" };
	/**
	 * The comma after "bright" adds no element; Java allows a trailing comma in an array
	 * initializer, so the array holds 22 entries.
	 */
	public static String[] bpos = { "BEATIFY", "BEATITUDE", "BENEFICIAL",
			"BENEVOLENT", "BELOVED", "BEST", "BETTER", "BLESSING",
			"BLISSFULNESS", "BEAUTIFUL", "BOLDNESS", "BRAVERY", "BRILLIANCE",
			"Boisterous", "Bookish", "Bonkers", "Blissful", "Brisk", "Beaming",
			"Brilliant", "brave", "bright", };
	/**
	 * Some words appear twice, such as CERTAINTY, COMPASSION and COMPETENCE, so the array length
	 * is larger than the number of distinct words.
	 */
	public static String[] cpos = { "CALM", "CREATIVE", "CAPABLE",
			"CERTAINTY", "CHARITABLE", "CHARMING", "CLEAN", "CAREFULNESS",
			"COMFORTABLE", "CUDDLING", "CERTAINTY", "CHALLENGEABLE", "CLARITY",
			"CLEANLINESS", "Collaborative", "Committed", "COMPASSION",
			"COMPETENCE", "CONFIDENT", "CONSISTENCY", "contributory",
			"CONVINCING", "CREATIVITY", "CURIOUS", "COMPASSION", "CLOSENESS",
			"COOL", "COMPANIONSHIP", "considerable", "COMPETENCE", "CONQUER",
			"CUTE", "calm", "careful", "communicative", "compassionate",
			"conscientious", "considerate", "convivial", "courageous",
			"courteous", "Cavernous", "Captivating", "Casual",
			"Comprehensive" };
	public static String[] dpos = { "DELICATE", "DECENT", "DESIRABLE",
			"DELICIOUS", "DREAMY", "DYNAMIC", "DARING", "DECISIVENESS",
			"DELIGHTED", "DEPENDABILITY", "DESIRE", "DEVOTION",
			"DETERMINATION", "DIGNITY", "DILIGENCE", "DISCIPLINE",
			"DISCRETION", "DIVERSITY", "DIVINE", "DAZZLED", "DISNEY",
			"decisive", "determined", "diligent", "diplomatic", "discreet",
			"dynamic" };

	public static String[] epos = { "EMPATHY", "EMPHATIC", "EFFICIENT",
			"ENERGETIC", "ENGAGED", "ENJOYMENT", "EAGERNESS",
			"EFFECTIVENESS", "ENCOURAGEMENT", "ENDURANCE", "Energetic",
			"ENTHUSIASM", "EXCELLENCE", "EXCITEMENT", "EXPERIENCED", "Expert",
			"EXPLORATION", "EXPRESSING", "ENLIGHTENMENT", "ETERNAL",
			"EXALTATION", "EMULATE", "empowering", "EXPANSIVE",
			"EXHILARATING", "ENTHUSIASTIC", "ENGROSSED", "ENCHANTED",
			"ENTRANCED", "ECSTATIC", "ELATED", "ENTHRALLED", "EXUBERANT",
			"EXPECTANT", "EQUANIMOUS", "ENLIVENED", "EFFICACY", "EXEMPLARY",
			"EXTRAORDINARY", "Elephantine", "Efficacious", "Effervescent",
			"Excellent" };

	public static String[] fpos = { "FANTASTIC", "FABULOUS", "FAITHFUL",
			"FAVORITE", "FAIRNESS", "FIDELITY", "FLEXIBLE", "FLOURISH",
			"FORGIVENESS", "FORTITUDE", "FRUGALITY", "FUTURE", "FRIENDLY",
			"FASCINATE", "FASCINATED", "FULFILL", "FEISTINESS", "FESTIVE",
			"Free", "Frank", "Furtive" };

	public static String[] gpos = { "GLOW", "GENEROUS", "GENIAL", "GENIUS",
			"GENUINE", "GOOD", "GOODNESS", "GENEROSITY", "GOODNESS",
			"GRATITUDE", "Glorious", "GODLINESS", "GROOVY", "GIDDY",
			"glamorous", "Gregarious", "Gallant", "Gentle", "Graceful",
			"Gorgeous", "Generous", "Generic" };

	public static String[] hpos = { "HOPEFUL", "HAPPINESS", "HAPPILY",
			"HARMONIOUS", "HARMONIZE", "HEALTHY", "HELPFUL", "HONESTY",
			"HARMONY", "HONOR", "HOPEFULNESS", "HUMBLE", "HEAVENLY",
			"HEROISM", "Heuristic", "Halcyon", "Hegemonic" };

	public static String[] ipos = { "IMAGINATION", "INSPIRATION",
			"INSPIRATIONAL", "IN-LOVE", "IDEAL", "INCREDIBLE", "INNOVATION",
			"INTERESTING", "INTERESTED", "IMPROVEMENT", "IMAGINATION",
			"INDEPENDENCE", "INFLUENCE", "INGENUITY", "INSIGHTFULNESS",
			"INSIGHTFUL", "INTEGRITY", "INTELLIGENCE", "INTENSITY",
			"INTUITIVENESS", "INVENTIVENESS", "INVIGORATED", "INTRIGUED",
			"INCLUSION", "INTIMACY", "INTEGRITY", "INNOCENT", "Incredible",
			"Interesting" };

	/**
	 * Of its 14 entries, Jovial appears twice in a row and JUDICIOUS twice; a case-insensitive
	 * match also finds Judicious and Jocose again.
	 */
	public static String[] jpos = { "JOYFUL", "JOYOUS", "JOVIAL", "JUSTICE",
			"JUBILANT", "JUDICIOUS", "JOCOSE", "JUDICIOUS", "Jovial",
			"Jovial", "Jocund", "Jazzy", "Judicious", "Jocose" };

	/**
	 * Nine entries, so valid indexes run from 0 to 8.
	 */
	public static String[] kpos = { "KINDNESS", "KNOWLEDGEABLE", "KOOKY",
			"KEEN", "kind", "kindly", "kindred", "kinetic", "kissable" };

	/**
	 * The shortest arrays besides xpos: eight entries, indexes 0 to 7.
	 */
	public static String[] lpos = { "LONGEVITY", "LOYALTY", "LOVABLE",
			"LEARNING", "LIBERTY", "LEADERSHIP", "LUCKY", "LIVELY" };

	public static String[] mpos = { "MAGNIFICENT", "MAJESTY", "MARVELOUS",
			"MOTIVATE", "MIRACLE", "MASTERY", "MATURITY", "MINDFULNESS",
			"MERCY", "MEDITATION", "MIND-BLOWING", "MUTUALITY", "MOURNING",
			"Malleable", "Monarchical" };

	public static String[] npos = { "NOBLE", "NURTURING", "NICE", "NEAT",
			"NATURAL", "NASTY", "NAUSEOUS", "NEEDY", "NAUGHTY", "NEARSIGHTED",
			"NEBULOUS", "NERVOUS", "NORMAL", "NOXIOUS", "NOISY", "NOTEWORTHY" };

	public static String[] opos = { "OPTIMIST", "OUTSTANDING", "OPENLY",
			"OPPORTUNITY", "OPPORTUNITY", "ORIGINALITY", "OBEDIENT", "OMG",
			"OBEDIENT", "OBJECTIONABLE", "OBSCENE", "OBSERVANT", "OFFENSIVE",
			"OBTUSE", "OPTIMISTIC", "OSTENTATIOUS", "OUTRAGEOUS", "Obese",
			"Obliging", "Observant", "Omnipotent", "Omniscient", "Opportune",
			"Optimistic", "Original" };

	public static String[] ppos = { "PERFECTION", "PACIFY", "PARADISE",
			"PASSION", "PEACE", "PERCEPTIVENESS", "PERSEVERANCE", "PLEASURE",
			"POWERful", "PRACTICALITY", "PRECISION", "PREPAREDNESS",
			"PRESERVATION", "PROACTIVITY", "PROGRESSIVE", "PROSPERITY",
			"PUNCTUALITY", "PROSPERITY", "PLEASED", "Passionate", "Patient",
			"Peaceful", "Perfect", "Personable", "Placid", "Playful",
			"Pleasant", "Polite", "Popular", "Precious", "Pretty",
			"Proficient", "Prominent", "Proper", "Prosperous", "Proud", "Pure" };

	public static String[] qpos = { "QUALITY", "QUIET", "QUAINT",
			"qualified", "quantifiable", "quick", "quiet", "quilted", "quirky",
			"quotable" };

	public static String[] rpos = { "RESPECTIVE", "RADIANT", "REAL",
			"RECOMMEND", "RELAXED", "RELIEF", "REMARKABLE", "RELATIONSHIPS",
			"RELIABILITY", "RESOURCEFULNESS", "RELIGION", "RESPONSIBILITY",
			"RIGHTEOUSNESS", "RISK-TAKING", "ROMANTIC", "REVELATION",
			"RESILIENT" };

	public static String[] spos = { "SOULMATE", "SACRED", "SECURED",
			"SUSTAINED", "SAVINGS", "SELFLESSNESS", "SIMPLICITY",
			"SINCERITY", "SKILLED", "Spiritual", "STABILITY", "STRENGTH",
			"SYSTEMATIZATION", "SELF-LOVE", "SYMPATHETIC", "SELF-COMPASSION",
			"SPELLBOUND", "SHELTER", "STABILITY", "SPONTANEITY",
			"SUPPORTING", "SUCCULENT", "SUPREME", "Sincere", "Smart",
			"Special", "Spry", "Strong", "Stylish", "Sweet", "Successful" };

	public static String[] tpos = {

	"TRUSTING", "TEACHABLE", "THANKFUL", "TEAMWORK", "TIMELINESS",
			"TOLERANCE", "TRADITION", "TRANQUILITY", "TRUST", "TRUTH",
			"TRANSFORMATIVE", "TRANSFORMATION", "TRIUMPH", "Talented",
			"Talkative", "Tall", "Tantalizing", "Tasty", "Tender", "Thrilling",
			"Trendy" };

	public static String[] upos = { "UNIFICATION", "UNIQUE", "UPLIFT",
			"ULTIMATE", "UNCONDITIONAL", "UNITY", "USEFUL", "UNDERSTANDING",
			"ultra", "unctuous", "utmost" };

	public static String[] vpos = { "VITALITY", "VALUABLE", "VIRTUOUS",
			"VIRTUE", "VARIETY", "VICTORY", "VULNERABILITY", "VIBRANT",
			"Veracious", "Victorious", "Vigorous", "Virtuous", "Vivacious",
			"Voluptuous" };

	public static String[] wpos = { "WORTHINESS", "WINNER", "WONDERFUL",
			"WELLNESS", "WELFARE", "WISDOM", "WISE", "Wealthy", "Wide",
			"Willful", "Windy", "Witty", "Wonderous" }; 
	/**
	 * Seven entries, all in upper case.
	 */
	public static String[] xpos = { "XANTHIC", "XANTHOUS", "XENOLITHIC",
			"XENOTROPIC", "XEROGRAPHIC", "XEROTHERMIC", "XEROTIC" };

	public static String[] ypos = { "YOUTHFUL", "YEAH", "YOUNG", "YEARN",
			"YAWNING", "YELLOWISH", "YIELDING", "YIDDISH", "YOUNGISH",
			"YUGOSLAVIAN", "YUCKY", "youthful", "yummy" };

	/**
	 * Holds both ZESTY and zesty, which stay separate entries under equals.
	 */
	public static String[] zpos = { "ZEALOUS", "ZEST", "ZEAL", "ZIBELINE",
			"ZESTY", "ZOOLOGICAL", "ZINCIFEROUS", "zaftig", "zesty", "zippy",
			"zoetic" };

}
