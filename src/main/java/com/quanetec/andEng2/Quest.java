/*
 * Holds a fixed table of twelve quests, each with five steps, and answers lookups about them. The
 * constructor fills four parallel arrays per quest, so index k of questNID, questNX, questNY and
 * questNFacts all describe step k of quest N. Step IDs run consecutively from 50 to 109, five per
 * quest. The range methods take a step ID and work out its quest number, step index, title, color
 * or fact by testing which block of five it falls in, while the per-quest getters take the step
 * index directly. Twelve started flags are plain state set and read through their accessors, and
 * no lookup here depends on them.
 */
package com.quanetec.andEng2;

import org.andengine.util.color.Color;

/**
 * Nothing here is static, so each new Quest gets its own copy of the table and its own flags, with
 * every flag starting false.
 */
public class Quest {

    /**
     * Package-private, so code in the same package can read or write these directly as well as
     * through the accessors; flag N matches the quest number that getQuestID returns.
     */
    boolean quest1Started = false;
    boolean quest2Started = false;
    boolean quest3Started = false;
    boolean quest4Started = false;
    boolean quest5Started = false;
    boolean quest6Started = false;
    boolean quest7Started = false;
    boolean quest8Started = false;
    boolean quest9Started = false;
    boolean quest10Started = false;
    boolean quest11Started = false;
    boolean quest12Started = false;

    /**
     * Each quest uses four arrays of length five indexed by step 0 to 4. The constructor writes
     * every slot of all of them, so once construction ends no element is left at its default of 0
     * or null.
     */
    int[] quest1ID = new int[5];
    int[] quest1X = new int[5];
    int[] quest1Y = new int[5];
    String[] quest1Facts = new String[5];

    int[] quest2ID = new int[5];
    int[] quest2X = new int[5];
    int[] quest2Y = new int[5];
    String[] quest2Facts = new String[5];

    int[] quest3ID = new int[5];
    int[] quest3X = new int[5];
    int[] quest3Y = new int[5];
    String[] quest3Facts = new String[5];

    int[] quest4ID = new int[5];
    int[] quest4X = new int[5];
    int[] quest4Y = new int[5];
    String[] quest4Facts = new String[5];

    int[] quest5ID = new int[5];
    int[] quest5X = new int[5];
    int[] quest5Y = new int[5];
    String[] quest5Facts = new String[5];

    int[] quest6ID = new int[5];
    int[] quest6X = new int[5];
    int[] quest6Y = new int[5];
    String[] quest6Facts = new String[5];

    int[] quest7ID = new int[5];
    int[] quest7X = new int[5];
    int[] quest7Y = new int[5];
    String[] quest7Facts = new String[5];

    int[] quest8ID = new int[5];
    int[] quest8X = new int[5];
    int[] quest8Y = new int[5];
    String[] quest8Facts = new String[5];

    int[] quest9ID = new int[5];
    int[] quest9X = new int[5];
    int[] quest9Y = new int[5];
    String[] quest9Facts = new String[5];

    int[] quest10ID = new int[5];
    int[] quest10X = new int[5];
    int[] quest10Y = new int[5];
    String[] quest10Facts = new String[5];

    int[] quest11ID = new int[5];
    int[] quest11X = new int[5];
    int[] quest11Y = new int[5];
    String[] quest11Facts = new String[5];

    /**
     * Quest 12 is the last block; no array holds anything for IDs of 110 or more.
     */
    int[] quest12ID = new int[5];
    int[] quest12X = new int[5];
    int[] quest12Y = new int[5];
    String[] quest12Facts = new String[5];

    /**
     * Fills the twelve quests in order; within a quest the five IDs come first, then the X, Y and
     * fact for each step. Quest N's IDs start at 45 + 5N and rise by one, e.g. quest 4 starts at
     * 45 + 20 = 65 and ends at 69, which is exactly the block the range methods below test for.
     */
    public Quest() {
        // These IDs must stay in step with the ranges in getQuestTitle, getColor, getQuestID,
        // getQuestStep and getQuestStepMessage; if either side changes alone, those methods report
        // the wrong quest or index the wrong array.
        quest1ID[0] = 50;
        quest1ID[1] = 51;
        quest1ID[2] = 52;
        quest1ID[3] = 53;
        quest1ID[4] = 54;

        // X, Y and fact share one index, so quest1X[0], quest1Y[0] and quest1Facts[0] together
        // belong to ID 50.
        quest1X[0] = 4;
        quest1Y[0] = 131;
        quest1Facts[0] = "Innovations in aviation date back thousands of years.  Chinese kite flying is considered some of the oldest forms of flight.  Some of the Kites were able to carry the weight of a man.  It wasn’t until the 1880’s that truly practical gliders were created.  This, along with innovations in hot air ballons and airships were the first steps towards putting humans into the air.";
        quest1X[1] = 109;
        quest1Y[1] = 68;
        quest1Facts[1] = "Although the Wright brothers gained notoriety for having built the first fixed wing heavier than air aircraft, it is debateable.  Alberto Santos 14-bis aircraft is technically considered to be the first successful fixed wing aircraft by some authorities.  This was due to the fact that the Wright Flyer used a rail system to launch and the 14-bis did not.";
        quest1X[2] = 209;
        quest1Y[2] = 137;
        quest1Facts[2] = "Starting with World War 1, aviation began to greatly accelerate.  The planes that were used at the beginning of the war were entirely different than the planes at the end.  This is also true of World War 2 and The Cold War.";
        quest1X[3] = 109;
        quest1Y[3] = 197;
        quest1Facts[3] = "The Jet engine was developed simultaneously by Frank Whittle and later Hans von Ohain.  The first Jet aircraft to fly was the Heinkel He 178 prototype built by the German Nazi Luftwaffe in 1939.  An allied counterpart, the Gloster E.28/39 flew two years later in 1941.";
        quest1X[4] = 109;
        quest1Y[4] = 380;
        // Each doubled backslash in this literal produces one backslash character in the stored
        // text.
        quest1Facts[4] = "767 MPH \\ 1,234 Km\\H, the speed of sound was broken by a jet aircraft in 1947 by pilot Chuck Yeager.  In 1976 the Lockheed SR-71 Blackbird flew 2,193 MPH\\3529 Km\\H.  This gave it the record for fastest recorded airspeed ever.  The record, after more than 35 years, has never officially been broken.";

        // Quest 2 starts right after quest 1 ends at 54, keeping the IDs contiguous with no gap
        // between quests.
        quest2ID[0] = 55;
        quest2ID[1] = 56;
        quest2ID[2] = 57;
        quest2ID[3] = 58;
        quest2ID[4] = 59;

        quest2X[0] = 512;
        quest2Y[0] = 598;
        quest2Facts[0] = "Nuclear fission is essentially the atomic separation of one element into two new elements.  The fission process causes the release of several free protons and neutrons.  A nuclear warhead is the result of a runaway nuclear fission reaction, releasing a massive amount of energy.";
        quest2X[1] = 493;
        quest2Y[1] = 707;
        quest2Facts[1] = "The worst nuclear incident in Earth’s history was the Chernobyl Disaster of 1986.  The nuclear plant incurred a total meltdown of the reactor.  The accident at Chernobyl was approximately 400 times more potent than the atomic bomb dropped on Hiroshima in 1945.";
        quest2X[2] = 396;
        quest2Y[2] = 806;
        quest2Facts[2] = "Near the opposite of nuclear fission, Nuclear Fusion is the process by which two elements join to form a new element.  During this process a certain amount of matter is conserved, or rather released in the form of photons.  This is the process by which we experience light from a star.";
        quest2X[3] = 450;
        quest2Y[3] = 918;
        quest2Facts[3] = "The Universe is mostly (theoretically) made of Dark matter and Dark energy.  Together they form 95.1% of all of the content of the universe.  However the existence of dark matter still has not been directly observed, only inferred through observations of large heavenly bodies.";
        quest2X[4] = 563;
        quest2Y[4] = 864;
        // This string begins with a space, and the getters return it with that space kept.
        quest2Facts[4] = " The visible universe has very little antimatter.  this assymetry between antimatter and matter in the universe is one of the biggest puzzles in physical science.  Antimatter is very hard to produce and was first produced by humans in the 20th century using large partical accelerators.";

        quest3ID[0] = 60;
        quest3ID[1] = 61;
        quest3ID[2] = 62;
        quest3ID[3] = 63;
        quest3ID[4] = 64;

        quest3X[0] = 6;
        quest3Y[0] = 34;
        // The escaped quotes become literal double-quote characters in the text.
        quest3Facts[0] = "Electricity was first truly studied by William Gilbert under Queen Elizabeth.  He first used the expression \"Electrica\".  This inspired Otto von Guericke, who, in 1660 invented a machine that produced static electricity, this was the first electric generator.";
        quest3X[1] = 207;
        // A Y value of 0 is stored and returned like any other value; nothing in this class treats
        // zero as unset.
        quest3Y[1] = 0;
        quest3Facts[1] = "In 1747 Henry Cavendish measured the conductivity of different materials and recorded the result.  Henry Cavendishes research would become essential literature to a mathematical physicist a century later;  James Clerk Maxwell.";
        quest3X[2] = 306;
        quest3Y[2] = 67;
        quest3Facts[2] = "James Clerk Maxwell’s discoveries, which included that light and electricity both travel as waves, was essential to later inventions for radio waves.  Also, from his own research, he was the first person to produce a durable color photograph.";
        quest3X[3] = 406;
        quest3Y[3] = 6;
        quest3Facts[3] = "Vastly expanding the work in electrical inventions is Nikola Tesla.  He is responsible for Alternating Current being the worldwide standard of electrical current.  He also made discoveries in X-rays, florescent bulbs, electric motors, robotics, lasers, and radio.";
        quest3X[4] = 504;
        quest3Y[4] = 55;
        quest3Facts[4] = "In 1880, small electrical stations, based on Thomas Edison’s designs, started to pop up in the U.S. .  In 1935 Franklin D. Roosevelt formed the Rural Electric Administration.  This expanded electricity from limited areas in U.S. cities to farms and small towns finally having electricity.  By the year 2000 nearly 4.8 billion people were using electricity regularly on Earth.";

        quest4ID[0] = 65;
        quest4ID[1] = 66;
        quest4ID[2] = 67;
        quest4ID[3] = 68;
        quest4ID[4] = 69;
        quest4X[0] = 0;
        quest4Y[0] = 495;
        quest4Facts[0] = "The first missiles used operationally were developed by Nazi Germany in World War II. Most famous of these are the V-1 flying bomb and V-2, both of which used a simple mechanical autopilot to keep the missile flying along a pre-chosen route.";
        quest4X[1] = 204;
        quest4Y[1] = 611;
        // Like quest2Facts[4], this fact starts with a leading space.
        quest4Facts[1] = " American behaviorist B.F. Skinner actually attempted to create a missile that was guided by a pigeon.  This was funded by the U.S. government to the tune of $25,000 during World War II and was known as Project Pigeon.";
        quest4X[2] = 401;
        quest4Y[2] = 499;
        quest4Facts[2] = "The U.S. Navy began research into missiles, primarily surface to air, as a reaction to the threat of Kamikaze pilots.";
        quest4X[3] = 98;
        quest4Y[3] = 514;
        quest4Facts[3] = "There are many different types of missiles:  Ballistic, Surface to air, Air to surface, Cruise, Anti-ship, Anti-Tank, Air to air, Anti-ballistic, and Anti Satellite.";
        quest4X[4] = 5;
        quest4Y[4] = 659;
        quest4Facts[4] = "The Strategic Defense Initiative (SDI) was proposed by U.S. President Ronald Reagan on March 23, 1983, to use ground-based and space-based systems to protect the United States from attack by strategic nuclear ballistic missiles";

        quest5ID[0] = 70;
        quest5ID[1] = 71;
        quest5ID[2] = 72;
        quest5ID[3] = 73;
        quest5ID[4] = 74;
        quest5X[0] = 625;
        quest5Y[0] = 224;
        quest5Facts[0] = "Nicolaus Copernicus's book, On the Revolutions of the Celestial Spheres, just before his death in 1543, is considered a major event in the history of science. It began the Copernican Revolution and contributed importantly to the scientific revolution.  The book showed that Earth was not the center of the universe.";
        quest5X[1] = 625;
        quest5Y[1] = 343;
        quest5Facts[1] = "Galileo Galilei played a major role in the scientific revolution.  His support for heliocentrism made him suspect of heresy in the eyes of the Roman Inquisition.  Although forced into house arrest and to recant, he went on to write his greatest works on Kinematics and the strength of materials.";
        quest5X[2] = 505;
        quest5Y[2] = 391;
        quest5Facts[2] = "The term 'big bang' was coined by astronomer Fred Hoyle.  Ironically, Hoyle believed in an alternate theory as to the origins of the universe known as 'steady state'.  He never mean't for the phrase 'big bang' to catch on.";
        quest5X[3] = 505;
        quest5Y[3] = 488;
        quest5Facts[3] = "In 1964 Arno Allan Penzias and Robert Woodrow Wilson discovered the cosmic background radiation, which is the radiation left over from the big bang.  When the first found it, they thought that something was wrong with their radio telescope, the Holmdel Horn Antenna.";
        quest5X[4] = 616;
        quest5Y[4] = 466;
        quest5Facts[4] = "In 1995 the Hubble space telescope focused on a small area of space near Ursa Major.  The area was so small that in the forground there were only a few stars.  Over 10 days and combining may exposures, the telescope revealed thousands of galaxies in the far reaches of space.";

        // Sixth Quest
        quest6ID[0] = 75;
        // Quest 6 covers IDs 75 to 79, so getQuestStep subtracts 75 for it.
        quest6ID[1] = 76;
        quest6ID[2] = 77;
        quest6ID[3] = 78;
        quest6ID[4] = 79;
        quest6X[0] = 7;
        quest6Y[0] = 848;
        quest6Facts[0] = "In 1938 Orson Welles performed a radio drama called 'War of the Worlds' within which an alien invasion happens over a series of news bulletins.  People listening thought that it was real and mass hysteria in certain areas of the United States ensued.  Thus began the worldwide obcession with extraterrestrial life. ";
        quest6X[1] = 112;
        quest6Y[1] = 818;
        quest6Facts[1] = "In 1961 Frank Drake formulated an equation which predicted the probability that there was life outside of earth.  The formula, known as the Drake equation, although, very simple, sparked curiosity about the universe around us.";
        quest6X[2] = 111;
        quest6Y[2] = 915;
        quest6Facts[2] = "The first experiment by SETI (Search for Extraterrestrial Intelligence) was performed by Frank Drake in 1960 called Project Ozma.  It was the first of many attempts to find life in the stars using radio telescopes to try to intercept signals from distant worlds.";
        quest6X[3] = 208;
        quest6Y[3] = 815;
        quest6Facts[3] = "Physicist Freeman Dyson illustrated an example of how we might have extraterrestrial life in our own solar system.  He explained how plants might bloom through the ice layer surrounding the moon of Jupiter.  Their roots could stretch down deep into the vast oceans believed to be under the surface.";
        quest6X[4] = 205;
        quest6Y[4] = 720;
        quest6Facts[4] = "In April 2014 Nasa's Kepler telescope finally found a planet that is earth sized and located in the habitable zone, known as the goldilocks zone, Kepler-186f.";

        // Seventh Quest
        quest7ID[0] = 80;
        quest7ID[1] = 81;
        quest7ID[2] = 82;
        quest7ID[3] = 83;
        quest7ID[4] = 84;
        quest7X[0] = 7;
        quest7Y[0] = 754;
        quest7Facts[0] = "In 1959 Richard Feynman gave a speech about the future and outlined nanotechnology.  In a speech titled “There’s plenty of room at the bottom” Feynman foretold the wild possibilities that nanotechnology could bring.  This was long before the technology was even close to being possible.";
        quest7X[1] = 150;
        quest7Y[1] = 1022;
        quest7Facts[1] = "The Scanning Tunneling Microscope first opened the door to the possibilities of nanotechnology.  Invented in 1981, an STM is said to have a good resolution if it can resolve down to a resolution of .1 nanometers or about 1/1 millionth the thickness of a sheet of paper.";
        quest7X[2] = 448;
        quest7Y[2] = 1022;
        quest7Facts[2] = "Being able to see the very small; Fullerenes were soon discovered.  This family of molecules consisting of only carbon form spheres, ellipsoids, and cylinders.  It wasn’t long before applications of these super molecules were found in computer technology and materials science.";
        quest7X[3] = 618;
        quest7Y[3] = 763;
        quest7Facts[3] = "Materials like Graphene and nanomagnets were some of the wonders of the early nanotechnology inventions.  Graphene , the thinnest material possible, can be measured at one atom thick.  Nanomagnets can be used to clean arsenic out of water.";
        quest7X[4] = 302;
        quest7Y[4] = 515;
        quest7Facts[4] = "The biggest fear of Nanotechnology comes in the form of the \"Grey Goo\" phenomenon.  The term, coined by Eric Drexler in 1986, refers to the idea that nanorobots could, under wild circumstances, begin to self replicate in an uncontrollable way, completely converting all substances on Earth into a \"grey goo\" of nanorobots.";

        // Eighth Quest
        quest8ID[0] = 85;
        quest8ID[1] = 86;
        quest8ID[2] = 87;
        quest8ID[3] = 88;
        quest8ID[4] = 89;
        quest8X[0] = 338;
        quest8Y[0] = 272;
        quest8Facts[0] = "Laser is actually an acronym: light amplification by stimulated emission of radiation. It was originally called an optical maser.  This term is now obsolete.";
        quest8X[1] = 406;
        quest8Y[1] = 136;
        quest8Facts[1] = "A laser consists of a gain medium, a mechanism to supply energy to it, and something to provide optical feedback. The gain medium is a material with properties that allow it to amplify light by stimulated emission. Light of a specific wavelength that passes through the gain medium is amplified";
        quest8X[2] = 427;
        quest8Y[2] = 239;
        quest8Facts[2] = "In 1917, Albert Einstein established the theoretical foundations for the laser and the maser in the paper Zur Quantentheorie der Strahlung (On the Quantum Theory of Radiation)";
        quest8X[3] = 520;
        quest8Y[3] = 182;
        quest8Facts[3] = "There are many types of lasers: Gas, Chemical, Eximer, Solid-State, Fiber, Photonic crystal, Semiconductor, Dye and other possible lasers!";
        quest8X[4] = 604;
        quest8Y[4] = 5;
        quest8Facts[4] = "On March 18, 2009 Northrop Grumman claimed that its engineers in Redondo Beach had successfully built and tested an electrically powered solid state laser capable of producing a 100-kilowatt beam, powerful enough to destroy an airplane. ";

        // Ninth Quest
        quest9ID[0] = 90;
        quest9ID[1] = 91;
        quest9ID[2] = 92;
        quest9ID[3] = 93;
        quest9ID[4] = 94;
        quest9X[0] = 303;
        quest9Y[0] = 611;
        quest9Facts[0] = "Albert Einstein predicted that faster than light travel could not be done by simply going faster.  Instead he believed that their would have to be a bridge connecting two points in physical space.  This became known as the Einstein-Rosen bridge.";
        quest9X[1] = 303;
        quest9Y[1] = 711;
        quest9Facts[1] = "Black holes have long been conceived as possible warp points in space.  This is because they defy the law of conservation of matter.  Anything that enters a Black Hole's Event Horizon cannot escape,  this means everything, including light (which is why they are called 'black holes').";
        quest9X[2] = 303;
        quest9Y[2] = 903;
        quest9Facts[2] = "The Alcubierre drive, developed by theoretical physicist Miguel Alcubierre, is an idea of how a real faster than light drive might work.  However the energy required is massive almost impossibly massive.";
        quest9X[3] = 256;
        quest9Y[3] = 996;
        quest9Facts[3] = "Based on quantum entanglement, real life teleportation is being theorized and experimented upon.  The details are extremely complicated and strange.  It could be a possible solution to interstellar space travel in the future.";
        quest9X[4] = 356;
        quest9Y[4] = 996;
        quest9Facts[4] = "String theory and other unifying scientific theories will probably be needed for real warp drives to work.  As of, 2014, with current technology, Interstellar space travel would take hundreds of years and require generations of passengers to get there.";

        // Tenth Quest
        quest10ID[0] = 95;
        quest10ID[1] = 96;
        quest10ID[2] = 97;
        quest10ID[3] = 98;
        quest10ID[4] = 99;
        quest10X[0] = 206;
        quest10Y[0] = 242;
        quest10Facts[0] = "Stealth aircraft are designed to avoid detection using a variety of advanced technologies that reduce reflection/emission of radar, infrared, visible light, radio-frequency (RF) spectrum, and audio, collectively known as stealth technology.";
        quest10X[1] = 308;
        quest10Y[1] = 173;
        quest10Facts[1] = "Stealth aircraft often have skins made with Radar-absorbent materials or RAMs. Some of these contain Carbon black particles, some contain tiny iron spheres. There are many materials used in RAMs, and some are classified, particularly the materials that specific aircraft use.";
        quest10X[2] = 7;
        quest10Y[2] = 292;
        quest10Facts[2] = "New camoflague stealth technologies are using quantum physics to create light bending materials to blend in to the surroundings.";
        quest10X[3] = 299;
        quest10Y[3] = 418;
        quest10Facts[3] = "There are two ways an aircraft can become stealth to radar.  First by absorbing the signal.  Secondly by reflecting the signal away from the receiving antenna.";
        quest10X[4] = 205;
        quest10Y[4] = 342;
        quest10Facts[4] = "Stealth technology is well known to have been pioneered at Area 51 at Groom Lake in the United States.  The materials and designs used to create stealth technology are speculated to be held here and heavily guarded.";

        // Eleventh Quest
        quest11ID[0] = 100;
        quest11ID[1] = 101;
        quest11ID[2] = 102;
        quest11ID[3] = 103;
        quest11ID[4] = 104;
        quest11X[0] = 106;
        quest11Y[0] = 637;
        quest11Facts[0] = "Rapid transcontinental communication really started in 1858 with the transatlantic telegraph cable.  This cable ran from Ireland to Newfoundland.  This could be considered the first big leap in rapid communications.  It made communications that had once taken 10 days to deliver messages down to a matter of minutes.";
        quest11X[1] = 619;
        quest11Y[1] = 666;
        quest11Facts[1] = "In the early days of the telephone, farmers used the barbed wire on their fences to transmit signals to one another.  The fences being connected from neighbor to neighbor resulted in the telephone line being a party line.  These barbed wire telephones were also used to alert each other of prairie fires.";
        quest11X[2] = 4;
        quest11Y[2] = 1022;
        quest11Facts[2] = "Although Sputnik was the first satellite in space, project SCORE was the first communications satellite in space.  Strangely enough, this was the first project of a newly formed U.S. government agency ARPA, Advanced Research Projects Agency.  This agency would go on to work on something even more revolutionary a decade later.";
        quest11X[3] = 622;
        quest11Y[3] = 1017;
        quest11Facts[3] = "ARPANET began development in 1969.  This was one of the worlds first packet switching networks and the first to use TCP/IP.  This was the forebear of what was to become the global internet of today.  Like project SCORE, it was a project of ARPA which eventually became the U.S. Agency DARPA.";
        quest11X[4] = 406;
        quest11Y[4] = 604;
        quest11Facts[4] = "In 1994 there were approximately 75 million cellphone users worldwide.  By 2007 there were over 3 billion.  By 2010 mobile phones had processors with 1000 times the processing power of the first home computers.  Only a little over 500 years after the moveable printing press was invented, a person could hold the collective knowledge of humanity in their hand.";

        // Twelfth Quest
        quest12ID[0] = 105;
        quest12ID[1] = 106;
        quest12ID[2] = 107;
        quest12ID[3] = 108;
        quest12ID[4] = 109;
        quest12X[0] = 3;
        quest12Y[0] = 399;
        quest12Facts[0] = "Our solar system has 8 planets orbiting a star that is believed to be 4.5 billion years old.  The star, or sun, is 3/4 hydrogen and the rest is mostly helium.";
        quest12X[1] = 205;
        quest12Y[1] = 458;
        quest12Facts[1] = "The earth and everything on it is theorized to have been leftover matter from a supernova.  This is believed because the only place in the universe for complex elements to form is in the center of a star.  The heated core of the earth is simply the heavy element remains of a supernover still cooling.";
        quest12X[2] = 403;
        quest12Y[2] = 374;
        quest12Facts[2] = "While the earth was first forming it collided with another slightly smaller orbital body.  The impact resulted in a large chunk of orbital debris that eventually formed the moon.";
        quest12X[3] = 528;
        quest12Y[3] = 290;
        quest12Facts[3] = "For 33,000 years Proxima Centauri will be the closest star to our sun.  After that, Ross 248 will be closer.";
        quest12X[4] = 621;
        quest12Y[4] = 128;
        quest12Facts[4] = "In an eerie discovery in 2008 scientists discovered a 'dark flow' in the universe in which galaxy clusters of a particular region were moving in a uniform direction.  This defied conventional theory that galactic clusters should be moving randomly as a result of the big bang.";
    }

    /**
     * The flag accessors touch only their own field; setting one flag neither checks nor resets
     * any other.
     */
    public boolean isQuest1Started() {
        return quest1Started;
    }

    /**
     * Accepts true or false in any order, so a quest can be marked started again or reset to false
     * at any time.
     */
    public void setQuest1Started(boolean quest1Started) {
        this.quest1Started = quest1Started;
    }

    public boolean isQuest2Started() {
        return quest2Started;
    }

    public void setQuest2Started(boolean quest2Started) {
        this.quest2Started = quest2Started;
    }

    public boolean isQuest3Started() {
        return quest3Started;
    }

    public void setQuest3Started(boolean quest3Started) {
        this.quest3Started = quest3Started;
    }

    public boolean isQuest4Started() {
        return quest4Started;
    }

    public void setQuest4Started(boolean quest4Started) {
        this.quest4Started = quest4Started;
    }

    public boolean isQuest5Started() {
        return quest5Started;
    }

    public void setQuest5Started(boolean quest5Started) {
        this.quest5Started = quest5Started;
    }

    public boolean isQuest6Started() {
        return quest6Started;
    }

    public void setQuest6Started(boolean quest6Started) {
        this.quest6Started = quest6Started;
    }

    public boolean isQuest7Started() {
        return quest7Started;
    }

    public void setQuest7Started(boolean quest7Started) {
        this.quest7Started = quest7Started;
    }

    public boolean isQuest8Started() {
        return quest8Started;
    }

    public void setQuest8Started(boolean quest8Started) {
        this.quest8Started = quest8Started;
    }

    public boolean isQuest9Started() {
        return quest9Started;
    }

    public void setQuest9Started(boolean quest9Started) {
        this.quest9Started = quest9Started;
    }

    public boolean isQuest10Started() {
        return quest10Started;
    }

    public void setQuest10Started(boolean quest10Started) {
        this.quest10Started = quest10Started;
    }

    public boolean isQuest11Started() {
        return quest11Started;
    }

    public void setQuest11Started(boolean quest11Started) {
        this.quest11Started = quest11Started;
    }

    public boolean isQuest12Started() {
        return quest12Started;
    }

    /**
     * Like the other flags, quest 12's flag is separate from the ID-based lookups, which give the
     * same title and color whatever this flag holds.
     */
    public void setQuest12Started(boolean quest12Started) {
        this.quest12Started = quest12Started;
    }

    /**
     * Maps a step ID to its quest's title by testing consecutive blocks of five. For example, ID
     * 93 fails every test in the first chain, then matches 90 to 94 in the first standalone test
     * and yields the ninth title.
     */
    public String getQuestTitle(int id) {
        // Starts empty, so an ID of 110 or more returns an empty string rather than null.
        String questString = "";

        // This test runs first and has no lower bound, so every ID below 55 counts as quest 1,
        // including IDs under 50 and negative ones.
        if (id < 55) {
            questString = "Aviation History";
        } else if (id > 54 && id < 60) {
            questString = "The Atom";
        } else if (id > 59 && id < 65) {
            questString = "Electricity On!";
        } else if (id > 64 && id < 70) {
            questString = "Origin of Missiles";
        } else if (id > 69 && id < 75) {
            questString = "Astronomical Pioneers";
        } else if (id > 74 && id < 80) {
            questString = "Are We Alone?";
        } else if (id > 79 && id < 85) {
            questString = "Nanotechnology";
        } else if (id > 84 && id < 90) {
            questString = "Real Lasers";
        }
        // These tests stand outside the else-if chain, but the ranges do not overlap, so at most
        // one assignment runs for any ID and the result is the same as a single chain would give.
        if (id > 89 && id < 95) {
            questString = "Warp Engaged!";
        }
        if (id > 94 && id < 100) {
            questString = "Unveiling Stealth";
        }
        if (id > 99 && id < 105) {
            questString = "Rapid Communication";
        }
        if (id > 104 && id < 110) {
            questString = "Into Space";
        }
        return questString;
    }

    /**
     * Returns a new Color built from red, green and blue components between 0 and 1, one color per
     * quest, using the same blocks of five as getQuestTitle. Each call builds a fresh object, so
     * no instance is shared between calls.
     */
    public Color getColor(int id) {
        // Stays null when no block matches, so any ID of 110 or more returns null and callers must
        // keep to IDs below 110.
        Color questColor = null;

        if (id < 55) {
            questColor = new Color(1.0f, 1.0f, 0.0f); // yellow
        } else if (id > 54 && id < 60) {
            questColor = new Color(0.1f, 1.0f, 0.3f); //green
        } else if (id > 59 && id < 65) {
            questColor = new Color(0.0f, 0.84f, 1.0f); //blue
        } else if (id > 64 && id < 70) {
            questColor = new Color(1.0f, 0.0f, 0.0f); // red
        } else if (id > 69 && id < 75) {
            questColor = new Color(0.0f, 0.0f, 0.9f); // dark blue
        } else if (id > 74 && id < 80) {
            questColor = new Color(0.68f, 0.0f, 1.0f); // purple
        } else if (id > 79 && id < 85) {
            // Quest 7's green differs from quest 2's (0.1, 1.0, 0.3) in all three components, so
            // the two remain distinct values.
            questColor = new Color(0.0f, 0.94f, 0.0f); // green
        } else if (id > 84 && id < 90) {
            questColor = new Color(1.0f, 0.3f, 0.85f); // pink/purple
        } else if (id > 89 && id < 95) {
            questColor = new Color(0.74f, 1.0f, 0.0f); // yellow green
        } else if (id > 94 && id < 100) {
            questColor = new Color(1.0f, 0.54f, 0.0f); // orange
        } else if (id > 99 && id < 105) {
            // Quest 11's yellow differs from quest 1's only in its green component, 0.8 against
            // 1.0.
            questColor = new Color(1.0f, 0.8f, 0.0f); // yellow
        } else if (id > 104 && id < 110) {
            questColor = new Color(0.3f, 0.0f, 1.0f); // deep blue
        }
        return questColor;
    }


    /**
     * Returns the quest number 1 to 12 for a step ID, which tells the caller which set of questN
     * arrays and which started flag belong to that ID. IDs of 110 or more return 0, which matches
     * no quest. Example: ID 101 fails each test up to 100 to 104 and returns 11.
     */
    public int getQuestID(int id) {
        int questid = 0;

        if (id < 55) {
            questid = 1;
        } else if (id > 54 && id < 60) {
            questid = 2;
        } else if (id > 59 && id < 65) {
            questid = 3;
        } else if (id > 64 && id < 70) {
            questid = 4;
        } else if (id > 69 && id < 75) {
            questid = 5;
        } else if (id > 74 && id < 80) {
            questid = 6;
        } else if (id > 79 && id < 85) {
            questid = 7;
        } else if (id > 84 && id < 90) {
            questid = 8;
        } else if (id > 89 && id < 95) {
            questid = 9;
        } else if (id > 94 && id < 100) {
            questid = 10;
        } else if (id > 99 && id < 105) {
            questid = 11;
        } else if (id > 104 && id < 110) {
            questid = 12;
        }
        return questid;
    }

    /**
     * Subtracts the base ID of the matching block, giving the index used by the per-quest getters.
     * Example: ID 67 lies in 65 to 69 and returns 67 - 65 = 2, so getQuest4X(2) holds its X value.
     * IDs of 110 or more return 0, the same value as a real first step, so callers need the ID
     * range checked before trusting the result.
     */
    public int getQuestStep(int id) {
        int step = 0;

        if (id < 55) {
            // For IDs 50 to 54 this gives 0 to 4, but since the branch accepts everything below
            // 55, ID 47 would give -3.
            step = (id - 50);
        } else if (id > 54 && id < 60) {
            step = (id - 55);
        } else if (id > 59 && id < 65) {
            step = (id - 60);
        } else if (id > 64 && id < 70) {
            step = (id - 65);
        } else if (id > 69 && id < 75) {
            step = (id - 70);
        } else if (id > 74 && id < 80) {
            step = (id - 75);
        } else if (id > 79 && id < 85) {
            step = (id - 80);
        } else if (id > 84 && id < 90) {
            step = (id - 85);
        } else if (id > 89 && id < 95) {
            step = (id - 90);
        } else if (id > 94 && id < 100) {
            step = (id - 95);
        } else if (id > 99 && id < 105) {
            step = (id - 100);
        } else if (id > 104 && id < 110) {
            step = (id - 105);
        }
        return step;
    }

    /**
     * Does the work of getQuestID and getQuestStep in one pass: it finds the block, computes the
     * index and reads that quest's fact array directly. Example: ID 58 falls in 55 to 59, gives
     * step 3 and returns quest2Facts[3]. An ID of 110 or more matches no branch and returns the
     * empty string.
     */
    public String getQuestStepMessage(int id) {
        String message = "";
        // step is assigned and read only inside the same branch, so Java accepts it without an
        // initial value.
        int step;
        if (id < 55) {
            step = (id - 50);
            // ID 49 would reach this branch with step -1, and indexing with it throws
            // ArrayIndexOutOfBoundsException; only 50 to 54 give a valid index here.
            message = quest1Facts[step];
        } else if (id > 54 && id < 60) {
            step = (id - 55);
            message = quest2Facts[step];
        } else if (id > 59 && id < 65) {
            step = (id - 60);
            message = quest3Facts[step];
        } else if (id > 64 && id < 70) {
            step = (id - 65);
            message = quest4Facts[step];
        } else if (id > 69 && id < 75) {
            step = (id - 70);
            message = quest5Facts[step];
        } else if (id > 74 && id < 80) {
            step = (id - 75);
            message = quest6Facts[step];
        } else if (id > 79 && id < 85) {
            step = (id - 80);
            message = quest7Facts[step];
        } else if (id > 84 && id < 90) {
            step = (id - 85);
            message = quest8Facts[step];
        } else if (id > 89 && id < 95) {
            step = (id - 90);
            message = quest9Facts[step];
        } else if (id > 94 && id < 100) {
            step = (id - 95);
            message = quest10Facts[step];
        } else if (id > 99 && id < 105) {
            step = (id - 100);
            message = quest11Facts[step];
        } else if (id > 104 && id < 110) {
            step = (id - 105);
            // ID 109, the highest valid one, reads quest12Facts[4], the last slot.
            message = quest12Facts[step];
        }
        return message;
    }


    /**
     * The per-quest getters index straight into the arrays without range checks, so step must be 0
     * to 4 and any other value throws ArrayIndexOutOfBoundsException. Pass getQuestStep(id), not
     * the ID itself: ID 53 maps to getQuest1X(3), which returns 109.
     */
    public int getQuest1X(int step) {
        return quest1X[step];
    }

    /**
     * Example: getQuest1Y(3) returns 197, the Y paired with X 109 at ID 53.
     */
    public int getQuest1Y(int step) {
        return quest1Y[step];
    }

    /**
     * For steps 0 to 4 this returns the same string as getQuestStepMessage(50 + step).
     */
    public String getQuest1Fact(int step) {
        return quest1Facts[step];
    }

    /**
     * With the values set by the constructor this returns 50 + step, undoing what getQuestStep
     * does for quest 1.
     */
    public int getQuest1ID(int step) {
        return quest1ID[step];
    }

    /**
     * Quest 2 getters follow the same step rule; getQuest2X(1) returns 493, the X for ID 56.
     */
    public int getQuest2X(int step) {
        return quest2X[step];
    }

    public int getQuest2Y(int step) {
        return quest2Y[step];
    }

    public String getQuest2Fact(int step) {
        return quest2Facts[step];
    }

    /**
     * Returns 55 + step as constructed, so getQuest2ID(getQuestStep(57)) gives back 57.
     */
    public int getQuest2ID(int step) {
        return quest2ID[step];
    }

    /**
     * getQuest3Y(1) returns 0 for ID 61, and that 0 is a stored value rather than a missing one.
     */
    public int getQuest3X(int step) {
        return quest3X[step];
    }

    public int getQuest3Y(int step) {
        return quest3Y[step];
    }

    public String getQuest3Fact(int step) {
        return quest3Facts[step];
    }

    public int getQuest3ID(int step) {
        return quest3ID[step];
    }

    /**
     * ID 68 gives step 3, so getQuest4X(3) returns 98 and getQuest4Y(3) returns 514.
     */
    public int getQuest4X(int step) {
        return quest4X[step];
    }

    public int getQuest4Y(int step) {
        return quest4Y[step];
    }

    public String getQuest4Fact(int step) {
        return quest4Facts[step];
    }

    public int getQuest4ID(int step) {
        return quest4ID[step];
    }

    /**
     * Quest 5 steps 0 and 1 share X 625, so X alone does not identify a step; their Y values, 224
     * and 343, tell them apart.
     */
    public int getQuest5X(int step) {
        return quest5X[step];
    }

    public int getQuest5Y(int step) {
        return quest5Y[step];
    }

    public String getQuest5Fact(int step) {
        return quest5Facts[step];
    }

    public int getQuest5ID(int step) {
        return quest5ID[step];
    }

    /**
     * ID 77 maps here with step 2, which returns X 111; the matching Y is 915.
     */
    public int getQuest6X(int step) {
        return quest6X[step];
    }

    public int getQuest6Y(int step) {
        return quest6Y[step];
    }

    public String getQuest6Fact(int step) {
        return quest6Facts[step];
    }

    public int getQuest6ID(int step) {
        return quest6ID[step];
    }

    /**
     * Steps 1 and 2 of quest 7 share Y 1022 and differ only in X, 150 against 448.
     */
    public int getQuest7X(int step) {
        return quest7X[step];
    }

    public int getQuest7Y(int step) {
        return quest7Y[step];
    }

    public String getQuest7Fact(int step) {
        return quest7Facts[step];
    }

    public int getQuest7ID(int step) {
        return quest7ID[step];
    }

    /**
     * ID 89 is the last step of quest 8, step 4, with X 604 and Y 5.
     */
    public int getQuest8X(int step) {
        return quest8X[step];
    }

    public int getQuest8Y(int step) {
        return quest8Y[step];
    }

    public String getQuest8Fact(int step) {
        return quest8Facts[step];
    }

    public int getQuest8ID(int step) {
        return quest8ID[step];
    }

    /**
     * The first three steps of quest 9 all return X 303, with Y 611, 711 and 903, while steps 3
     * and 4 share Y 996.
     */
    public int getQuest9X(int step) {
        return quest9X[step];
    }

    public int getQuest9Y(int step) {
        return quest9Y[step];
    }

    public String getQuest9Fact(int step) {
        return quest9Facts[step];
    }

    public int getQuest9ID(int step) {
        return quest9ID[step];
    }

    /**
     * ID 97 gives step 2 of quest 10, whose X is 7 and whose Y is 292.
     */
    public int getQuest10X(int step) {
        return quest10X[step];
    }

    public int getQuest10Y(int step) {
        return quest10Y[step];
    }

    public String getQuest10Fact(int step) {
        return quest10Facts[step];
    }

    public int getQuest10ID(int step) {
        return quest10ID[step];
    }

    /**
     * ID 102 is step 2 of quest 11 and returns X 4; its Y is 1022.
     */
    public int getQuest11X(int step) {
        return quest11X[step];
    }

    public int getQuest11Y(int step) {
        return quest11Y[step];
    }

    public String getQuest11Fact(int step) {
        return quest11Facts[step];
    }

    public int getQuest11ID(int step) {
        return quest11ID[step];
    }

    /**
     * The last ID in the table, 109, is step 4 of quest 12, returning X 621 with Y 128 from
     * getQuest12Y.
     */
    public int getQuest12X(int step) {
        return quest12X[step];
    }

    public int getQuest12Y(int step) {
        return quest12Y[step];
    }

    public String getQuest12Fact(int step) {
        return quest12Facts[step];
    }

    /**
     * Returns 105 + step as constructed; step 5 throws even though ID 110 would come next in
     * sequence, because each array has exactly five slots.
     */
    public int getQuest12ID(int step) {
        return quest12ID[step];
    }
}
